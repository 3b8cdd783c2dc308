/*
 * Toggles free block breaking for a player who holds spleef.start, by adding or removing their
 * name in a shared build list that the block-break listener checks before any game-state rule.
 */
package me.devcode.SpleefCommands;

import java.util.ArrayList;

import me.devcode.Spleef.Spleef;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Build implements CommandExecutor {

	/**
	 * Player names in build mode; a name is present at most once because the command removes an
	 * existing entry instead of adding it again.
	 */
	public static ArrayList<String> build = new ArrayList<String>();

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			cs.sendMessage(Spleef.prefix + "§cPlayer!");
			return true;
		}
		Player p = (Player) cs;
		if(!p.hasPermission("spleef.start")) {
			p.sendMessage(Spleef.noperm);
			return true;
		}
		if(build.contains(p.getName())) {
			build.remove(p.getName());
			p.sendMessage(Spleef.prefix + "§cDu kannst nun nicht mehr abbauen.");
			return true;
		} else {
			build.add(p.getName());
			p.sendMessage(Spleef.prefix + "§cDu kannst nun abbauen.");
			return true;
		}
	}

}
