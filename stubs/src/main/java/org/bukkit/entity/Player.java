/* Stand-in for Bukkit's Player. */
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, OfflinePlayer {
	String getDisplayName();

	boolean hasPermission(String name);

	PlayerInventory getInventory();

	Spigot spigot();

	/** Stand-in for Spigot's chat component sender. */
	interface Spigot {
		void sendMessage(BaseComponent component);
	}
}
