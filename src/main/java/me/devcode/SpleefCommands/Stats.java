/*
 * Shows a player's Spleef record in chat: the sender's own record with no argument, or an online
 * player's record looked up by name with one argument. Four counters keyed by the player's UUID
 * string are read from MAPI.sqlmoney (wins, second places, third places and losses) and printed
 * between two header lines. Any other argument count does nothing and returns true.
 */
package me.devcode.SpleefCommands;

import API.MAPI;

import me.devcode.Spleef.Spleef;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor {
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			cs.sendMessage(Spleef.prefix + "§cPlayer!");
			return true;
		}
		Player p = (Player) cs;
		if(args.length == 0) {
			int gewonnen = MAPI.sqlmoney.getWins(p.getUniqueId().toString());
			int verloren = MAPI.sqlmoney.getLoose(p.getUniqueId().toString());
			int swin = MAPI.sqlmoney.getSWins(p.getUniqueId().toString());
			int twin = MAPI.sqlmoney.getTWins(p.getUniqueId().toString());
			p.sendMessage(Spleef.prefix + "§7----------§8[§eStats§8]§7----------");
			p.sendMessage("");
			p.sendMessage(Spleef.prefix + "§7Gewonnen: §e" + gewonnen);
			p.sendMessage(Spleef.prefix + "§72Platz: §e" + swin);
			p.sendMessage(Spleef.prefix + "§73Platz: §e" + twin);
			p.sendMessage(Spleef.prefix + "§7Verloren: §e" + verloren);
			p.sendMessage("");
			p.sendMessage(Spleef.prefix + "§7----------§8[§eStats§8]§7----------");
			return true;
		} else if(args.length == 1) {
			// Bukkit.getPlayer resolves only online players, so stats of offline players cannot be
			// shown here even if they are stored.
			Player p1 = Bukkit.getPlayer(args[0]);
			if(p1 == null) {
				p.sendMessage(Spleef.prefix + "§cDer Spieler §e" + args[0] + " §cist nicht online.");
				return true;
			}
			int gewonnen = MAPI.sqlmoney.getWins(p1.getUniqueId().toString());
			int verloren = MAPI.sqlmoney.getLoose(p1.getUniqueId().toString());
			int swin = MAPI.sqlmoney.getSWins(p1.getUniqueId().toString());
			int twin = MAPI.sqlmoney.getTWins(p1.getUniqueId().toString());
			// The header names the looked-up player so the reader can tell whose figures follow.
			p.sendMessage(Spleef.prefix + "§7----------§8[§eStats §7von §e" + p1.getName() + "§8]§7----------");
			p.sendMessage("");
			p.sendMessage(Spleef.prefix + "§7Gewonnen: §e" + gewonnen);
			p.sendMessage(Spleef.prefix + "§72Platz: §e" + swin);
			p.sendMessage(Spleef.prefix + "§73Platz: §e" + twin);
			p.sendMessage(Spleef.prefix + "§7Verloren: §e" + verloren);
			p.sendMessage("");
			p.sendMessage(Spleef.prefix + "§7----------§8[§eStats §7von §e" + p1.getName() + "§8]§7----------");
			return true;
		}
		return true;
	}
}
