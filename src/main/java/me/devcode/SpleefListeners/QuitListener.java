/*
 * Announces quits and settles the round when a player leaves mid-game. In LOBBY or END only a
 * lobby-leave message is set. Otherwise a leaver who was still playing gets a loss, and if exactly
 * one player then remains, that player gets a win, all scheduler tasks are cancelled and
 * endCountdown runs for the online players.
 */
package me.devcode.SpleefListeners;

import API.MAPI;

import me.devcode.Spleef.GameStatus;
import me.devcode.Spleef.Spleef;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		  Player p = e.getPlayer();
		  // remove returns whether the name was present, so spectators and unlisted players are
		  // not charged a loss.
		  boolean spieler = JoinListener.players.remove(p.getName());
		  if(Spleef.status == GameStatus.LOBBY || Spleef.status == GameStatus.END) { 
			  e.setQuitMessage(Spleef.prefix + "§cDer Spieler §e" + p.getName() + " §chat die Lobby verlassen");
		  } else {
			  if(spieler) {
				  MAPI.sqlmoney.addLoose(p.getUniqueId().toString(), 1);
			  }
			  e.setQuitMessage(Spleef.prefix + "§cDer Spieler §e" + p.getName() + " §chat das Spiel verlassen.");
			  if(spieler && JoinListener.players.size() == 1) {
				  for(String s : JoinListener.players) {
					  Player p1 = Bukkit.getPlayer(s);
					  MAPI.sqlmoney.addWin(p1.getUniqueId().toString(), 1);
					  for(Player all : Bukkit.getOnlinePlayers()) {
						  p1.sendMessage(Spleef.prefix + "§cDu hast gewonnen!");
						  all.sendMessage(Spleef.prefix + "§cDer Spieler §e" + p1.getName() + " §chat gewonnen!");
						  Bukkit.getScheduler().cancelAllTasks();
						  Spleef.countdown.endCountdown(all);
					  }
				  }
			  }
		  }
	}
}
