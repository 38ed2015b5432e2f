/* Stand-in for Bukkit's static server access: it answers from the running stand-in Server. */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static String getBukkitVersion() {
		return Server.VERSION;
	}

	public static String getServerName() {
		return server.name;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
