/*
 * Answers the news command by sending a title and the configured news lines, with placeholders
 * filled in and the title's %color% replaced by one of seven colors chosen at random. The console
 * always gets the title and the lines. A player gets them only when the config's DefaultPermission
 * is "true" or the player has news.command.news or is op, and then also receives a line of text
 * that runs /newspapers when clicked. All variants of the title and the clickable line are built
 * up front, and a random index then picks which one is sent. It returns true whenever output was
 * sent and false for any other label or a refused player.
 */
package com.renrorio.news.system;

import com.renrorio.news.main.Api;
import com.renrorio.news.main.Main;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NewsCommand implements CommandExecutor{
	
	

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The label is the name or alias typed; any other label skips everything and returns
		// false.
		if (label.equalsIgnoreCase("news") || label.equalsIgnoreCase("updates")) {

			// Api.News has already translated '&' codes, so any codes inside the player or server
			// name substituted here stay literal.
			String title5 = Api.News("Title");
            String title0 = title5.replace("%player%", sender.getName());
            String title6 = title0.replace("%server%", Bukkit.getServerName());
			// Each variant replaces %color% in title6 itself, so every one carries exactly one
			// color: &c, &6, &e, &a, &b and &d for answers 1 to 6, and &5 for answer 0.
			String title7 = title6.replace("%color%", Api.color("&c"));
			String title8 = title6.replace("%color%", Api.color("&6"));
			String title9 = title6.replace("%color%", Api.color("&e"));
			String title10 = title6.replace("%color%", Api.color("&a"));
			String title11 = title6.replace("%color%", Api.color("&b"));
			String title12 = title6.replace("%color%", Api.color("&d"));
			String title13 = title6.replace("%color%", Api.color("&5"));
            //Random Code
            Random rn = new Random();
            // nextInt(7) returns 0 through 6, so exactly one of the seven answer checks below
            // matches; for example, answer 4 sends title10 with &a.
            int answer = rn.nextInt(7);
            //ClickeableText
            String otherline5 = Api.News("ClickableText");
            // Only %color% is replaced in the clickable text; %player% and %server% are left as
            // written.
            String otherline7 = otherline5.replace("%color%", Api.color("&c"));
            String otherline8 = otherline5.replace("%color%", Api.color("&6"));
            String otherline9 = otherline5.replace("%color%", Api.color("&e"));
            String otherline10 = otherline5.replace("%color%", Api.color("&a"));
            String otherline11 = otherline5.replace("%color%", Api.color("&b"));
            String otherline12 = otherline5.replace("%color%", Api.color("&d"));
            String otherline13 = otherline5.replace("%color%", Api.color("&5"));
            //Random Code
            Random rn1 = new Random();
            // A second draw keeps the clickable line's color independent of the title's color; it
            // is drawn for the console too but is used only for players.
            int clickAnswer = rn1.nextInt(7);


			// The console needs no permission and gets no clickable line, since sending a click
			// component goes through player.spigot().
			if (!(sender instanceof Player)) {
				if (answer == 1) {
					sender.sendMessage(title7);
				}
				if (answer == 2) {
					sender.sendMessage(title8);
				}
				if (answer == 3) {
					sender.sendMessage(title9);
				}
				if (answer == 4) {
					sender.sendMessage(title10);
				}
				if (answer == 5) {
					sender.sendMessage(title11);
				}
				if (answer == 6) {
					sender.sendMessage(title12);
				}
				if (answer == 0) {
					sender.sendMessage(title13);
				}
				// Unlike the title, these lines are translated after substitution, so '&' codes
				// inside the player or server name are converted too; an empty list sends only the
				// title.
				for (String linea : Main.settings.getnews().getStringList("News")) {
                    String linea1 = linea.replace("%player%", sender.getName());
                    String linea2 = linea1.replace("%server%", Bukkit.getServerName());

					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', linea2));
				}
				
			// True tells Bukkit the command was used correctly, so no usage text follows.
			return true;
            
            //PLAYER
			} else if (sender instanceof Player) {
				Player player = (Player) sender;
				// The setting must be exactly "true" in lowercase; any other value falls through
				// to the permission check below.
				if (Main.settings.getConfig().getString("DefaultPermission").equals("true")) {
					if (answer == 1) {
						sender.sendMessage(title7);
					}
					if (answer == 2) {
						sender.sendMessage(title8);
					}
					if (answer == 3) {
						sender.sendMessage(title9);
					}
					if (answer == 4) {
						sender.sendMessage(title10);
					}
					if (answer == 5) {
						sender.sendMessage(title11);
					}
					if (answer == 6) {
						sender.sendMessage(title12);
					}
					if (answer == 0) {
						sender.sendMessage(title13);
					}
					for (String linea : Main.settings.getnews().getStringList("News")) {
	                    String linea1 = linea.replace("%player%", sender.getName());
	                    String linea2 = linea1.replace("%server%", Bukkit.getServerName());

						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', linea2));
					}
					// Sent as its own plain line just above the clickable one.
					player.sendMessage(Api.News("AboveClickableText"));

					// Clicking the line makes the player run /newspapers, which NewspapersCommand
					// handles; clickAnswer picks the variant the same way answer picks the title,
					// so 1 gives otherline7 with &c.
					if (clickAnswer == 1) {
                  
                        TextComponent message = new TextComponent( otherline7 );
                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 2) {
						 TextComponent message = new TextComponent( otherline8 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 3) {
						 TextComponent message = new TextComponent( otherline9 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 4) {
						 TextComponent message = new TextComponent( otherline10 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 5) {
						 TextComponent message = new TextComponent( otherline11 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 6) {						
						 TextComponent message = new TextComponent( otherline12 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 0) {
						 TextComponent message = new TextComponent( otherline13 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}


					return true;

				} else if (player.hasPermission("news.command.news") || player.isOp()) {
					if (answer == 1) {
						sender.sendMessage(title7);
					}
					if (answer == 2) {
						sender.sendMessage(title8);
					}
					if (answer == 3) {
						sender.sendMessage(title9);
					}
					if (answer == 4) {
						sender.sendMessage(title10);
					}
					if (answer == 5) {
						sender.sendMessage(title11);
					}
					if (answer == 6) {
						sender.sendMessage(title12);
					}
					if (answer == 0) {
						sender.sendMessage(title13);
					}
					for (String linea : Main.settings.getnews().getStringList("News")) {
	                    String linea1 = linea.replace("%player%", sender.getName());
	                    String linea2 = linea1.replace("%server%", Bukkit.getServerName());

						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', linea2));
					}
					player.sendMessage(Api.News("AboveClickableText"));

					if (clickAnswer == 1) {
                  
                        TextComponent message = new TextComponent( otherline7 );
                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 2) {
						 TextComponent message = new TextComponent( otherline8 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 3) {
						 TextComponent message = new TextComponent( otherline9 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 4) {
						 TextComponent message = new TextComponent( otherline10 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 5) {
						 TextComponent message = new TextComponent( otherline11 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 6) {						
						 TextComponent message = new TextComponent( otherline12 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}
					if (clickAnswer == 0) {
						 TextComponent message = new TextComponent( otherline13 );
	                        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
	                        player.spigot().sendMessage(message);
					}

					
					return true;
				}
				// After this message, control falls through to the final return false.
				player.sendMessage(Api.Prefix() + Api.Lang("NoPermission"));

			}
			
		}
		// Reached for a non-matching label or a refused player; a false result lets Bukkit show
		// the command's usage text.
		return false;
	}
	

}
