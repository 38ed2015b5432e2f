package org.bukkit.entity;

/** Stand-in for Bukkit's OfflinePlayer. */
public interface OfflinePlayer {
	String getName();

	boolean isOp();

	Player getPlayer();
}
