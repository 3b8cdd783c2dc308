// Stand-in for Bukkit 1.8.8's Material: the materials the plug-in names, with 1.8's numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STATIONARY_WATER(9), SNOW_BLOCK(80), IRON_SPADE(256);

	private final int id;

	private Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for(Material m : values()) {
			if(m.id == id) {
				return m;
			}
		}
		return null;
	}
}
