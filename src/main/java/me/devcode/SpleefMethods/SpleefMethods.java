/*
 * Shows a player only a title or only a subtitle, passing null for the other line.
 */
package me.devcode.SpleefMethods;

import org.bukkit.entity.Player;

public class SpleefMethods {

	public static void sendTitel(Player p, String titel) {
		p.sendTitle(titel, null);
	}

	public static void sendUntertitel(Player p, String untertitel) {
		p.sendTitle(null, untertitel);
	}

}
