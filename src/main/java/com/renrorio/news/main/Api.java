/*
 * Static helpers that read string values from the plugin's settings files and turn '&' color codes
 * into chat colors. Prefix, Lang, News and Book each read one file through Main.settings and
 * colorize the result, while config returns its value uncolored.
 */
package com.renrorio.news.main;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;

public class Api {
	
	public static SettingSystem  settings = SettingSystem.getInstance();
    
    
	public static String color(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static String config(String path) {
		return settings.getConfig().getString(path);
		

	}
	public static String systemtime() {
		Date current = new Date();
		// The pattern puts the day first and uses a 24-hour clock, formatted in the server's
		// default time zone.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentTime = dateFormatter.format(current);
		return currentTime;
	}


	public static String Prefix() {
		return Api.color(Main.settings.getConfig().getString("Prefix"));
	}
	
	
	public static String Lang(String path) {
		return Api.color(Main.settings.getLang().getString(path));
	}
	public static String PluginPrefix() {
		return Api.color("&aN&be&cw&es&d>>> ");
	}
	public static String News(String path) {
		return Api.color(Main.settings.getnews().getString(path));
		}
	public static String Book(String path) {
		return Api.color(Main.settings.getbook().getString(path));
			}
	

}
