// Stand-in for Bukkit 1.8.8's Block: a place in a world with a type id and data.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Holds a block's position, type id and data; unlike Bukkit, getDrops always returns an empty
 * list.
 */
public class Block {

	private final World world;
	private final int x, y, z;
	private int typeId;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public void setType(Material type) {
		setTypeId(type.getId());
	}

	public int getTypeId() {
		return typeId;
	}

	public boolean setTypeId(int typeId) {
		this.typeId = typeId;
		return true;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Collection<ItemStack> getDrops() {
		return new ArrayList<ItemStack>();
	}

}
