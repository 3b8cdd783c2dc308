// Stand-in for Bukkit 1.8.8's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;

	/**
	 * Bukkit's constructor also takes a duration and an amplifier.
	 */
	public PotionEffect(PotionEffectType type) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}

}
