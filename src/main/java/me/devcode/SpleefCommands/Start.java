/*
 * Skips the lobby wait: a player with spleef.start cuts the lobby timer down to 11 and starts the
 * countdown, then tells everyone the game has started.
 */
package me.devcode.SpleefCommands;

import me.devcode.Spleef.CountdownHandler;
import me.devcode.Spleef.Spleef;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Start implements CommandExecutor{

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
		// A timer of 11 or less means the countdown is already near its end, so the command
		// refuses; for example, a timer at 30 drops to 11.
		if(CountdownHandler.lobbytimer > 11) {
			CountdownHandler.lobbytimer = 11;
			// When the countdown is already running, its first task is cancelled before the
			// countdown starts again, so the old task stops first.
			if(Spleef.gestartet) {
				CountdownHandler.firsttask.cancel();
				Spleef.countdown.onCountdownStart();
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(Spleef.prefix + "§cDas Spiel wurde gestartet");
				}
				return true;
			} else {
				Spleef.countdown.onCountdownStart();
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(Spleef.prefix + "§cDas Spiel wurde gestartet");
				}
				return true;
			}
		} else {
			p.sendMessage(Spleef.prefix + "§cDas Spiel startet bereits!");
			return true;
		}
	}

}
