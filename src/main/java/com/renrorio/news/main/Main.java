/*
 * Plugin entry point: on enable it prints a console banner, prepares the settings files, looks up
 * a Vault economy and binds three command names to their executors. The command classes read the
 * static settings and econ fields directly, so their code relies on onEnable having run first.
 */
package com.renrorio.news.main;

import com.renrorio.news.system.NewsCommand;
import com.renrorio.news.system.NewsManagerCommand;
import com.renrorio.news.system.NewspapersCommand;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;
	public static SettingSystem settings = SettingSystem.getInstance();
	
	/**
	 * Stays null when Vault is not loaded or when no economy provider is registered.
	 */
	public static Economy econ = null;
    public static EconomyResponse r;

		
	@Override
	public void onEnable() {

		///
		///This is Console Message
		///
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eEnabling"));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eEnabled"));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eServer Version: " + Bukkit.getBukkitVersion()));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eMainAuthor: ExampleAuthor"));
		
		settings.setup(this);

		// Setup Vault
        setupEconomy();

        // Register Commands
        registerCommands();


	}	
				
	private void registerCommands()
    {
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Commands Enabled");
		// Each name must be declared in the plugin's descriptor, because getCommand returns null
		// for unknown names.
		this.getCommand("news").setExecutor(new NewsCommand());
		this.getCommand("newspapers").setExecutor(new NewspapersCommand());
		this.getCommand("newsmanager").setExecutor(new NewsManagerCommand());
    }
	
	 // Vault
    private boolean setupEconomy()
    {
    	// Without Vault, econ stays null, and onEnable ignores the boolean result.
    	if (getServer().getPluginManager().getPlugin("Vault") == null) {
    		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin Vault Support Disabled");
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
            econ = rsp.getProvider();
        }
        // This message prints whenever Vault is loaded, even if no provider was found; only the
        // return value shows whether econ was set.
        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Vault Support Enabled");
        return econ != null;
    }
	

}
