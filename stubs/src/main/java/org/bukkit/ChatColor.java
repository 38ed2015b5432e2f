/* Stand-in for Bukkit's ChatColor: the codes this plug-in uses; translation is bungeecord-chat's. */
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), UNDERLINE('n'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
