/*
 * Admin command that stores the sender's current position in the plugin config as one of three
 * named points: the lobby, the game spawn or the spectator spawn. Each point is written as World,
 * X, Y and Z keys and saved to disk at once, and the join and move listeners read the Lobby and
 * Spec keys back to build teleport targets. Only world and coordinates are kept, not yaw or pitch.
 */
package me.devcode.SpleefCommands;

import me.devcode.Spleef.Spleef;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpleefCMD implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(!p.hasPermission("spleef.admin")) {
				p.sendMessage(Spleef.noperm);
				return true;
			}
			// Any other argument count, or an unknown single argument, falls through to the final
			// return true without any message.
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("setlobby")) {
					Spleef.plugin.getConfig().set("Lobby.World", p.getWorld().getName());
					Spleef.plugin.getConfig().set("Lobby.X", p.getLocation().getX());
					Spleef.plugin.getConfig().set("Lobby.Y", p.getLocation().getY());
					Spleef.plugin.getConfig().set("Lobby.Z", p.getLocation().getZ());
					save();
					p.sendMessage(Spleef.prefix + "§8Du hast die §eLobby §8erfolgreich gesetzt");
					return true;
				} else if(args[0].equalsIgnoreCase("setspawn")) {
					Spleef.plugin.getConfig().set("Spawn.World", p.getWorld().getName());
					Spleef.plugin.getConfig().set("Spawn.X", p.getLocation().getX());
					Spleef.plugin.getConfig().set("Spawn.Y", p.getLocation().getY());
					Spleef.plugin.getConfig().set("Spawn.Z", p.getLocation().getZ());
					save();
					p.sendMessage(Spleef.prefix + "§8Du hast den §eSpawn §8erfolgreich gesetzt");
					return true;
				} else if(args[0].equalsIgnoreCase("setspec")) {
					Spleef.plugin.getConfig().set("Spec.World", p.getWorld().getName());
					Spleef.plugin.getConfig().set("Spec.X", p.getLocation().getX());
					Spleef.plugin.getConfig().set("Spec.Y", p.getLocation().getY());
					Spleef.plugin.getConfig().set("Spec.Z", p.getLocation().getZ());
					save();
					p.sendMessage(Spleef.prefix + "§8Du hast den §eSpec-Spawn §8erfolgreich gesetzt");
					return true;
				}
			}
		} else {
			cs.sendMessage(Spleef.prefix + "§4Player!");
			return true;
		}
		return true;
	}

	/**
	 * Writes the in-memory config to disk so the points persist across restarts.
	 */
	public void save() {
		Spleef.plugin.saveConfig();
	}

}
