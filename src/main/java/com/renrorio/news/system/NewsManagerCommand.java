/*
 * Handles the nm, newsmanager and newsmanagers labels by printing a help listing, reloading the
 * plugin's stored settings, or printing server and plugin details. The first argument picks the
 * action. Console senders may reload or get info without checks, while players are checked against
 * the news.command.reload and news.admin permissions. Reload goes through the shared Main.settings
 * object.
 */
package com.renrorio.news.system;

import com.renrorio.news.main.Api;
import com.renrorio.news.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NewsManagerCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Labels are compared ignoring case, so "NM" matches too; any other label returns false at
        // once.
        if( (label.equalsIgnoreCase("nm") || label.equalsIgnoreCase("newsmanager") || label.equalsIgnoreCase("newsmanagers") ) ) {

            // With no arguments only the help lines are sent, and control then reaches the final
            // return false.
            if(args.length == 0) {
                sender.sendMessage(Api.color("&ex=x=x=x=x&aN&be&cw&es&d&ex=x=x=x=x"));
                sender.sendMessage(Api.color("&b/newsmanager reload &7--> &dReload plugin"));
                sender.sendMessage(Api.color("&b/newsmanager info &7--> &dGet plugin information"));
                sender.sendMessage(Api.color("&b/newsmanager help &7--> &dGet plugin help"));

            }
            if(args.length >= 1) {


                // Only reload and info are real actions; any other first argument, help included,
                // falls to the help listing below.
                if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("info") ) {

                    // Non-player senders such as the console skip permission checks, and since
                    // both inner branches return, only players reach the Player block.
                    if (!(sender instanceof Player) ) {


                        if(args[0].equalsIgnoreCase("reload")) {

                            // Four stores are reloaded in turn, and the confirmation is read
                            // through Api.Lang only after reloadLang has run.
                            Main.settings.reloadConfig();
                            Main.settings.reloadLang();
                            Main.settings.reloadnews();
                            Main.settings.reloadbook();

                            sender.sendMessage(Api.PluginPrefix() + Api.Lang("PluginReload"));

                            return true;
                        }
                        if(args[0].equalsIgnoreCase("info")) {
                            //info komutu
                            sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Server Version: " + ChatColor.GREEN + Bukkit.getBukkitVersion());
                            sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Plugin Name: " + ChatColor.GREEN + "News");
                            sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Plugin Version: " + ChatColor.GREEN + "2.1");
                            sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Plugin Author: " + ChatColor.GREEN + "ExampleAuthor");

                            return true;
                        }

                    }
                    if(sender instanceof Player){

                        Player player = (Player) sender;

                        // Either permission allows reload, but info also needs news.admin.
                        if(player.hasPermission("news.command.reload") || player.hasPermission("news.admin") ) {


                            if(args[0].equalsIgnoreCase("reload")) {


                                Main.settings.reloadConfig();
                                Main.settings.reloadLang();
                                Main.settings.reloadnews();
                                Main.settings.reloadbook();


                                sender.sendMessage(Api.PluginPrefix()+Api.Lang("PluginReload"));

                                return true;
                            }

                            // Example: a player holding only news.command.reload who runs info
                            // fails this check and is sent NoPermission.
                            if(player.hasPermission("news.admin") ) {

                                if(args[0].equalsIgnoreCase("info")) {
                                    //info komutu
                                    sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Server Version: " + ChatColor.GREEN + Bukkit.getBukkitVersion());
                                    sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Plugin Name: " + ChatColor.GREEN + "News");
                                    sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Plugin Version: " + ChatColor.GREEN + "2.1");
                                    sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD +"Plugin Author: " + ChatColor.GREEN + "ExampleAuthor");

                                    return true;
                                }
                            } else if(!player.hasPermission("news.admin") ) {
                                player.sendMessage(Api.PluginPrefix() + Api.Lang("NoPermission"));
                                return true;
                            }

                        } else if(!player.hasPermission("news.command.reload") ) {
                            // Reached when the player holds neither news.command.reload nor
                            // news.admin, for reload and info alike.
                            player.sendMessage(Api.PluginPrefix() + Api.Lang("NoPermission"));
                            return true;
                        }


                    }



                } else {
                    // Same four help lines as the no-argument case; afterwards the method returns
                    // false.
                    sender.sendMessage(Api.color("&ex=x=x=x=x&aN&be&cw&es&d&ex=x=x=x=x"));
                    sender.sendMessage(Api.color("&b/newsmanager reload &7--> &dReload plugin"));
                    sender.sendMessage(Api.color("&b/newsmanager info &7--> &dGet plugin information"));
                    sender.sendMessage(Api.color("&b/newsmanager help &7--> &dGet plugin help"));

                }




            }




        } else {
            return false;
        }

        return false;
    }
}
