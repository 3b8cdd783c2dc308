/*
 * Eliminates players who touch still water during a game. The player is marked as a spectator,
 * teleported to the configured spec point in spectator mode, and removed from the shared players
 * list. The number of players left then decides the record written: two left means a third place,
 * one left means a second place plus a win for the survivor and the end of the game, and otherwise
 * a loss.
 */
package me.devcode.SpleefListeners;

import API.MAPI;

import me.devcode.Spleef.GameStatus;
import me.devcode.Spleef.Spleef;
import me.devcode.SpleefMethods.SpleefMethods;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.getLocation().getBlock().getType() == Material.STATIONARY_WATER) {
			if(Spleef.status == GameStatus.INGAME) {
				// The spec check makes elimination happen only once per player, since move events
				// keep firing while the player stays in water.
				if(!Spleef.spec.contains(p.getName())) {
					Spleef.spec.add(p.getName());
					World w = Bukkit.getWorld(Spleef.plugin.getConfig().getString("Spec.World"));
					double x = Spleef.plugin.getConfig().getDouble("Spec.X");
					double y = Spleef.plugin.getConfig().getDouble("Spec.Y");
					double z = Spleef.plugin.getConfig().getDouble("Spec.Z");
					Location loc = new Location(w, x, y, z);
					p.teleport(loc);
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(Spleef.prefix + "§cDer Spieler §e" + p.getName() + " §cist ausgeschieden");
					SpleefMethods.sendUntertitel(p, Spleef.prefix + "§c- §e" + p.getName());
					JoinListener.players.remove(p.getName());
					// Size is read after removal; for example, in a four-player game the second
					// player out sees two left and gets third place.
					if(JoinListener.players.size() == 2) {
						MAPI.sqlmoney.addTWins(p.getUniqueId().toString(), 1);
					} else if(JoinListener.players.size() == 1) {
						MAPI.sqlmoney.addSWin(p.getUniqueId().toString(), 1);
						for(String s : JoinListener.players) {
							Player p1 = Bukkit.getPlayer(s);
							MAPI.sqlmoney.addWin(p1.getUniqueId().toString(), 1);
							Bukkit.getScheduler().cancelAllTasks();
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(Spleef.prefix + "§cDer Spieler §e" + p1.getName() + " §chat gewonnen!");
							}
							p1.sendMessage(Spleef.prefix + "§cDu hast gewonnen!");
						}
						for(String s1 : JoinListener.players) {
							Player p1 = Bukkit.getPlayer(s1);
							Spleef.countdown.endCountdown(p1);
						}
					} else {
						JoinListener.players.remove(p.getName());
						MAPI.sqlmoney.addLoose(p.getUniqueId().toString(), 1);
					}
				}
			}
		}
	}

}
