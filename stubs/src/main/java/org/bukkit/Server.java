/*
 * Stand-in for the Bukkit/Spigot server, which can't be had here. It loads one plug-in through its
 * plugin.yml, gives it the data folder plugins/NAME/, registers its commands and calls onEnable,
 * then runs console lines: "COMMAND ARGS" as the console, "@NAME COMMAND ARGS" as a player,
 * "op NAME", "perm NAME NODE" and "stop". With --vault it also holds a plugin named Vault and an
 * in-memory Economy service.
 *
 * Usage: java -jar news-stubs-1.0-server.jar [--vault] [--name SERVERNAME] path/to/News.jar
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/**
	 * A fixed string, whereas getBukkitVersion on a real server reports the build that is running.
	 */
	static final String VERSION = "1.21-R0.1-SNAPSHOT";

	final String name;
	public final Sender console = new Sender("CONSOLE");
	public final MemoryEconomy economy = new MemoryEconomy();
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();

	public Server(File folder, String name, boolean vault) {
		this.folder = folder;
		this.name = name;
		// Each new Server silently replaces the static one, whereas Bukkit.setServer refuses a
		// second server.
		Bukkit.server = this;
		if (vault) {
			pluginManager.add("Vault", new Plugin() {
			});
			servicesManager.register(Economy.class, economy);
		}
	}

	public static void main(String[] args) throws Exception {
		List<String> words = new ArrayList<String>(Arrays.asList(args));
		boolean vault = words.remove("--vault");
		int at = words.indexOf("--name");
		String name = at < 0 ? "Server" : words.remove(at + 1);
		words.remove("--name");
		Server server = new Server(new File("."), name, vault);
		server.load(new URLClassLoader(new URL[] { new File(words.get(0)).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.run(line.trim());
			}
		}
	}

	/** Loads the plug-in whose plugin.yml the class loader holds, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String pluginName = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + pluginName));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> keys = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
			PluginCommand command = new PluginCommand((String) keys.get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			if (keys.get("aliases") != null) {
				for (Object alias : (List<Object>) keys.get("aliases")) {
					commands.put(alias.toString().toLowerCase(), command);
				}
			}
		}
		pluginManager.add(pluginName, plugin);
		plugin.onEnable();
	}

	/** Runs one console line. */
	public void run(String line) {
		String[] words = line.split("\\s+");
		if (words[0].equals("op")) {
			player(words[1]).op = true;
			return;
		}
		if (words[0].equals("perm")) {
			player(words[1]).permissions.add(words[2]);
			return;
		}
		Sender sender = console;
		if (words[0].startsWith("@")) {
			sender = player(words[0].substring(1));
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public StandInPlayer player(String playerName) {
		if (!players.containsKey(playerName)) {
			players.put(playerName, new StandInPlayer(playerName));
		}
		return players.get(playerName);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public PluginCommand getCommand(String commandName) {
		return commands.get(commandName.toLowerCase());
	}

	/** The console: prints each message and keeps it. */
	public static class Sender implements CommandSender {
		public final List<String> messages = new ArrayList<String>();
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			messages.add(message);
			System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
		}

		public String getName() {
			return name;
		}
	}

	/** A player: permissions are granted nodes, and an op has them all. */
	public static class StandInPlayer extends Sender implements Player {
		public final PlayerInventory inventory;
		private final Set<String> permissions = new HashSet<String>();
		private boolean op;

		StandInPlayer(String name) {
			super(name);
			inventory = new PlayerInventory(name);
		}

		public String getDisplayName() {
			return getName();
		}

		public boolean hasPermission(String node) {
			return op || permissions.contains(node);
		}

		public boolean isOp() {
			return op;
		}

		public Player getPlayer() {
			return this;
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		public Spigot spigot() {
			return new Spigot() {
				public void sendMessage(BaseComponent component) {
					// Flattens the component to legacy text plus the click event's text as a plain
					// message, so the click action is lost; Spigot sends the component itself as
					// clickable chat.
					StandInPlayer.this.sendMessage(component.toLegacyText() + " " + component.getClickEvent());
				}
			};
		}
	}
}
