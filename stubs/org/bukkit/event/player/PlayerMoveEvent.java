// Stand-in for Bukkit 1.8.8's PlayerMoveEvent: fired once the player stands at the new location.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}

}
