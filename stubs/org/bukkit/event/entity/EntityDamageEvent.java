// Stand-in for Bukkit 1.8.8's EntityDamageEvent, for a player.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class EntityDamageEvent extends PlayerEvent {

	public EntityDamageEvent(Player player) {
		super(player);
	}

}
