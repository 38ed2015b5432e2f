package org.bukkit;

/** Stand-in for Bukkit's Material: the one item type this plug-in makes. */
public enum Material {
	WRITTEN_BOOK
}
