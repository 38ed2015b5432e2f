/* Stand-in for Bukkit's Material: the one item type this plug-in makes. */
package org.bukkit;

public enum Material {
	WRITTEN_BOOK
}
