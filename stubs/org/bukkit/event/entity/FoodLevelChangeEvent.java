// Stand-in for Bukkit 1.8.8's FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {

	/**
	 * Takes no food level, unlike Bukkit's event.
	 */
	public FoodLevelChangeEvent(Player player) {
		super(player);
	}

}
