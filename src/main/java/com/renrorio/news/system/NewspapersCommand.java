/*
 * Gives a player a written book built from the book settings when the config's Book value is
 * "true": a title colored at random from seven choices, one page per Book entry, lore and an
 * author, all with %player% and %server% filled in. Who may get it depends on DefaultPermission,
 * the news.command.newspapers permission or op status. Whether it costs money depends on Economy,
 * Vault and NewsPapersPrice. The book is assembled before these checks, then given free, sold
 * through Main.econ, or withheld with a message. Every return in the method is false.
 */
package com.renrorio.news.system;

import com.renrorio.news.main.Api;
import com.renrorio.news.main.Main;

import java.util.ArrayList;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class NewspapersCommand implements CommandExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The feature switch is checked before the label, so when Book is not exactly "true" the
		// disabled message goes out for any label.
		if (Api.config("Book").equals("true")) {
			if (label.equalsIgnoreCase("newspapers") || label.equalsIgnoreCase("updatesbook")) {

				// Console senders are refused because the book goes into a player inventory.
				if (!(sender instanceof Player)) {
					sender.sendMessage(Api.Lang("InGamePlayerOnly"));
					return false;
				}
				Player player = (Player) sender;
				// Uses the same seven-color title scheme as the news command: answer, drawn by
				// nextInt(7) from 0 to 6, maps 1 through 6 to title7 through title12 and maps 0 to
				// title13.
				String title5 = Api.Book("BookTitle");
				String title0 = title5.replace("%player%", sender.getName());
	            String title6 = title0.replace("%server%", Bukkit.getServerName());
				String title7 = title6.replace("%color%", Api.color("&c"));
				String title8 = title6.replace("%color%", Api.color("&6"));
				String title9 = title6.replace("%color%", Api.color("&e"));
				String title10 = title6.replace("%color%", Api.color("&a"));
				String title11 = title6.replace("%color%", Api.color("&b"));
				String title12 = title6.replace("%color%", Api.color("&d"));
				String title13 = title6.replace("%color%", Api.color("&5"));

				Random rn = new Random();
				int answer = rn.nextInt(7);

				ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
				BookMeta bm = (BookMeta) book.getItemMeta();
				String bookAuthor = Api.Book("BookAuthor");
                String serverAuthor = bookAuthor.replace("%server%", Bukkit.getServerName());
				String author = serverAuthor.replace("%player%", player.getName());
				if (answer == 1) {
					bm.setTitle(title7);
				}
				if (answer == 2) {
					bm.setTitle(title8);
				}
				if (answer == 3) {
					bm.setTitle(title9);
				}
				if (answer == 4) {
					bm.setTitle(title10);
				}
				if (answer == 5) {
					bm.setTitle(title11);
				}
				if (answer == 6) {
					bm.setTitle(title12);
				}
				if (answer == 0) {
					bm.setTitle(title13);
				}
				for (String linea : Main.settings.getbook().getStringList("Book")) {
					String title = Api.Book("Title");
					// center pads with spaces to 20 characters before codes are translated, so
					// code characters count toward the width: "&lNews" has 6 characters and gets 7
					// spaces on each side. Titles of 20 or more characters are left unchanged.
					String title3 = StringUtils.center(title, 20);
					String title1 = ChatColor.translateAlternateColorCodes('&', title3);
                    String linea1 = linea.replace("%player%", player.getDisplayName());
                    String linea2 = linea1.replace("%server%", Bukkit.getServerName());

					// /header/ becomes an underline code followed by a newline, and /line/ becomes
					// a reset followed by a newline: "Top/header/Body/line/End" shows Top, then
					// Body underlined on the next line, then End in plain text.
					String linea3 = linea2.replace("/header/", ChatColor.UNDERLINE + "\n");
					String linea4 = linea3.replace("/line/", net.md_5.bungee.api.ChatColor.RESET + "\n");
					String line = ChatColor.translateAlternateColorCodes('&', linea4);

					// The reset after the title stops its formatting from running into the page
					// text.
					bm.addPage(title1 + ChatColor.RESET + line);
				}
				ArrayList<String> lore = new ArrayList<String>();
				for (String Lore : Main.settings.getbook().getStringList("BookLore")) {
					// Codes are translated before substitution and again by Api.color after it, so
					// '&' codes inside substituted names are converted as well.
					String linea = ChatColor.translateAlternateColorCodes('&', Lore);
                    String linea1 = linea.replace("%player%", player.getDisplayName());
                    String linea2 = linea1.replace("%server%", Bukkit.getServerName());
					lore.add(Api.color(linea2));
				}
				bm.setLore(lore);
				bm.setAuthor(author);
				book.setItemMeta(bm);

				// With DefaultPermission set to "true", every player may take a book; otherwise
				// the else-if branch below requires the permission or op status and repeats the
				// same economy logic.
				if (Api.config("DefaultPermission").equals("true")) {
					if (Api.config("Economy").equals("true")) {
						if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));

							player.sendMessage(Api.Prefix() + Api.Lang("GetNewsPapers"));

							player.getInventory().addItem(book);
							// Without Vault the book is handed out for free
							return false;
						}
						double balance = Main.econ.getBalance(player);
						// NewsPapersPrice must be stored as an integer; otherwise the player gets
						// InternalServiceError and no book.
						if(Main.settings.getConfig().isInt("NewsPapersPrice")) {
						// A balance equal to the price is enough: with a price of 50, a balance of
						// 50 buys the book and is left at 0, while a balance of 49.5 gets
						// NoEnoughMoney and "Price: 50".
						if (balance >= Main.settings.getConfig().getInt("NewsPapersPrice")) {
							// The book is handed over before the withdrawal is made.
							player.getInventory().addItem(book);
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
							
							player.sendMessage(Api.Prefix() + Api.Lang("GetNewsPapers"));

							Main.econ.withdrawPlayer(player, Main.settings.getConfig().getInt("NewsPapersPrice"));
							
							return false;
						}
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
						
						player.sendMessage(Api.Prefix() + Api.Lang("NoEnoughMoney"));
						
						player.sendMessage(Api.Prefix() + ChatColor.GREEN + "Price: " + Main.settings.getConfig().getInt("NewsPapersPrice"));
						
						return false;
						}else {
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
							
							player.sendMessage(Api.Prefix() + Api.Lang("InternalServiceError"));
							
							return false;
						}
					} else {

						// With Economy off, the book is free.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
						
						player.sendMessage(Api.Prefix() + Api.Lang("GetNewsPapers"));

						player.getInventory().addItem(book);
						return false;
					}

				} else if (player.hasPermission("news.command.newspapers") || player.getPlayer().isOp()) {

					if (Api.config("Economy").equals("true")) {
						if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));

							player.sendMessage(Api.Prefix() + Api.Lang("GetNewsPapers"));

							player.getInventory().addItem(book);
							// Without Vault the book is handed out for free
							return false;
						}
						double balance = Main.econ.getBalance(player);
						if(Main.settings.getConfig().isInt("NewsPapersPrice")) {
						
						if (balance >= Main.settings.getConfig().getInt("NewsPapersPrice")) {

							player.getInventory().addItem(book);
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
							
							player.sendMessage(Api.Prefix() + Api.Lang("GetNewsPapers"));

							Main.econ.withdrawPlayer(player, Main.settings.getConfig().getInt("NewsPapersPrice"));

							return false;
						}

						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
						
						player.sendMessage(Api.Prefix() + Api.Lang("NoEnoughMoney"));
						
						player.sendMessage(Api.Prefix() + ChatColor.GREEN + "Price: " + Main.settings.getConfig().getInt("NewsPapersPrice"));
						
						return false;
						}else {
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
							
							player.sendMessage(Api.Prefix() + Api.Lang("InternalServiceError"));
							
							return false;
						}
					} else {
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.settings.getConfig().getString("PluginTitle")));
						
						player.sendMessage(Api.Prefix() + Api.Lang("GetNewsPapers"));

						player.getInventory().addItem(book);
						return false;
					}
				}else {
				player.sendMessage(Api.Prefix() + Api.Lang("NoPermission"));
				return false;
				}
			}
		}else {
			// Sent to any sender, the console included, whenever the feature is off.
			sender.sendMessage(Api.Prefix() + Api.Lang("NewsPaperFeautureDisable"));
		}
		return false;
	}

}
