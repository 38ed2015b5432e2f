/* Stand-in for a player's inventory: it keeps the items and prints each one added. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	public final List<ItemStack> items = new ArrayList<ItemStack>();
	private final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... added) {
		items.addAll(Arrays.asList(added));
		for (ItemStack item : added) {
			System.out.println((owner + " gets " + item).replace("\n", "\\n"));
		}
	}
}
