/*
 * Prepares each joining player for the lobby and may start the countdown. The player gets a stats
 * row in MAPI, full health and food, no fire, effects or items, and survival mode, and is then
 * teleported to the configured lobby. Only when a lobby world is set is the player added to the
 * shared players list, which MoveEvent and QuitListener use to track who is still in the game.
 */
package me.devcode.SpleefListeners;

import API.MAPI;

import java.util.ArrayList;

import me.devcode.Spleef.CountdownHandler;
import me.devcode.Spleef.Spleef;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;

public class JoinListener implements Listener {
	
	public static ArrayList<String> players = new ArrayList<String>();
	public static ArrayList<Player> pla = new ArrayList<Player>();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		MAPI.sqlmoney.createPlayer(p.getUniqueId().toString());
		
		e.setJoinMessage(Spleef.prefix + "§cDer Spieler §e" + p.getName() + " §chat die Lobby betreten");
		p.sendMessage(Spleef.prefix + "§cWillkommen §e" + p.getName());
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setFireTicks(0);
		for(PotionEffect eff : p.getActivePotionEffects()) {
			p.removePotionEffect(eff.getType());
		}
		p.getInventory().clear();
		p.setAllowFlight(false);
		p.setGameMode(GameMode.SURVIVAL);
		if(Spleef.plugin.getConfig().getString("Lobby.World") != null) {
			World w = Bukkit.getWorld(Spleef.plugin.getConfig().getString("Lobby.World"));
			double x = Spleef.plugin.getConfig().getDouble("Lobby.X");
			double y = Spleef.plugin.getConfig().getDouble("Lobby.Y");
			double z = Spleef.plugin.getConfig().getDouble("Lobby.Z");
			Location loc = new Location(w,x,y,z);
			p.teleport(loc);
			players.add(p.getName());
			pla.add(p);
		}
		// Counts all online players against minPlayers, and gestartet keeps the countdown from
		// being started twice by later joins.
		if(Bukkit.getOnlinePlayers().size() >= CountdownHandler.minPlayers) {
			if(!Spleef.gestartet) {
				Spleef.countdown.onCountdownStart();
				Spleef.gestartet = true;
			}
		}
	}
}
