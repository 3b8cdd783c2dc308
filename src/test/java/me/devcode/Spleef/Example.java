// The example: plays the server's part in one round of Spleef on the Bukkit stand-in (stubs/), in the folder server/.
package me.devcode.Spleef;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Example {

	public static void main(String[] args) {
		Bukkit.start(new File("server"));
		World w = Bukkit.createWorld("arena");
		// Builds a 3×3 floor of snow at y 64 over water at y 63; the x and z of 1.5 used below
		// floor to the middle block (1, 64, 1).
		for(int x = 0; x < 3; x++) {
			for(int z = 0; z < 3; z++) {
				w.getBlockAt(x, 63, z).setType(Material.STATIONARY_WATER);
				w.getBlockAt(x, 64, z).setType(Material.SNOW_BLOCK);
			}
		}
		Player admin = new Player("Admin");
		admin.setOp(true);
		Bukkit.join(admin);
		admin.teleport(new Location(w, 1.5, 80, 5.5));
		// The admin saves the lobby, the spawn and the spec spot from wherever it stands for each
		// command.
		Bukkit.dispatchCommand(admin, "spleef setlobby");
		admin.teleport(new Location(w, 1.5, 65, 1.5));
		Bukkit.dispatchCommand(admin, "spleef setspawn");
		admin.teleport(new Location(w, 1.5, 70, 1.5));
		Bukkit.dispatchCommand(admin, "spleef setspec");
		Bukkit.quit(admin);
		Bukkit.getScheduler().tick(20);

		Player alice = new Player("Alice");
		Player bob = new Player("Bob");
		alice.setOp(true);
		Bukkit.join(alice);
		Bukkit.join(bob);
		Bukkit.dispatchCommand(alice, "start");
		// Start leaves about 10 seconds of countdown plus a short wait; 17 seconds, at 20 ticks
		// each, clear both so snow can be broken.
		Bukkit.getScheduler().tick(20 * 17);
		alice.breakBlock(w.getBlockAt(1, 64, 1));
		bob.moveTo(new Location(w, 1.5, 63.5, 1.5));
		Bukkit.dispatchCommand(alice, "stats");
		Bukkit.dispatchCommand(bob, "stats");
		// Eleven seconds outlast the end countdown, which puts the broken snow back, as the last
		// line prints.
		Bukkit.getScheduler().tick(20 * 11);
		System.out.println("Server gestoppt, der Schnee unter Bob ist wieder da: " + w.getBlockAt(1, 64, 1).getType());
	}

}
