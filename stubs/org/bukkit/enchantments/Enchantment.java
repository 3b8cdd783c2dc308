// Stand-in for Bukkit 1.8.8's Enchantment.
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment();

}
