/*
 * Refuses every login unless the status is LOBBY, so players can join only before a round begins.
 */
package me.devcode.SpleefListeners;

import me.devcode.Spleef.GameStatus;
import me.devcode.Spleef.Spleef;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		if(Spleef.status != GameStatus.LOBBY) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Spleef.prefix + " §cDas Spiel ist bereits im Spiel");
		}
	}

}
