package com.renrorio.news.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds config.yml, lang.yml, news.yml and book.yml from the plugin's data folder. setup writes
 * each default from the jar where the file is not there yet, so an edited file is kept.
 */
public class SettingSystem {
	private static SettingSystem instance = new SettingSystem();

	private File folder;
	private FileConfiguration config;
	private FileConfiguration lang;
	private FileConfiguration news;
	private FileConfiguration book;

	public static SettingSystem getInstance() {
		return instance;
	}

	public void setup(JavaPlugin plugin) {
		folder = plugin.getDataFolder();
		folder.mkdirs();
		for (String name : new String[] { "config.yml", "lang.yml", "news.yml", "book.yml" }) {
			if (!new File(folder, name).exists()) {
				plugin.saveResource(name, false);
			}
		}
		reloadConfig();
		reloadLang();
		reloadnews();
		reloadbook();
	}

	private FileConfiguration load(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, name));
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public FileConfiguration getLang() {
		return lang;
	}

	public FileConfiguration getnews() {
		return news;
	}

	public FileConfiguration getbook() {
		return book;
	}

	public void reloadConfig() {
		config = load("config.yml");
	}

	public void reloadLang() {
		lang = load("lang.yml");
	}

	public void reloadnews() {
		news = load("news.yml");
	}

	public void reloadbook() {
		book = load("book.yml");
	}
}
