// Stand-in for Bukkit 1.8.8's GameMode.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also has CREATIVE and ADVENTURE.
	 */
	SURVIVAL, SPECTATOR
}
