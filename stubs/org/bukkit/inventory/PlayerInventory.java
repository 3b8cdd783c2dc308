// Stand-in for Bukkit 1.8.8's PlayerInventory: the items a player holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> items = new ArrayList<ItemStack>();

	public void addItem(ItemStack... stacks) {
		items.addAll(Arrays.asList(stacks));
	}

	public ItemStack[] getContents() {
		return items.toArray(new ItemStack[0]);
	}

	public void clear() {
		items.clear();
	}

}
