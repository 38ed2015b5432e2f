/*
 * JUnit tests that enable the plug-in in the Server class from the stubs, over a new temporary
 * folder for each test, and drive it with console lines sent as the console or as a named player.
 * start must come first, since run, edit and items all use the server it sets, and a second start
 * over the same folder acts as a restart. Assertions compare the plain text that one line drew,
 * plus inventories and balances.
 */
package com.renrorio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.renrorio.news.main.Api;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in as the stand-in server loads it, with commands typed at its console. */
public class NewsTest {
	private static final String TITLE = "x=x=x=x=xNewsx=x=x=x=x\n";
	private static final String DENIED = "News>>> You do not have permission to do that.";
	private static final String RELOADED = "News>>> The settings files were reloaded.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	private void start(boolean vault) throws Exception {
		server = new Server(folder.getRoot(), "Demo", vault);
		server.load(getClass().getClassLoader());
	}

	/** Runs a console line and returns what its sender was sent, colour codes stripped. */
	private String run(String line) {
		// For a line such as "@Steve updates" this takes the name between the @ and the first
		// space, the same cached player Server.run sends to; a bare "@Steve" with no space makes
		// substring throw.
		Server.Sender sender = line.startsWith("@") ? server.player(line.substring(1, line.indexOf(' '))) : server.console;
		// A sender keeps every message for the whole test, so clearing first limits the answer to
		// this one line.
		sender.messages.clear();
		server.run(line);
		return ChatColor.stripColor(String.join("\n", sender.messages));
	}

	/** Edits a settings file in the data folder, then reloads as the console. */
	private String edit(String file, String from, String to) throws IOException {
		Path path = folder.getRoot().toPath().resolve("plugins/News/" + file);
		String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		// replace changes every match and silently changes nothing when from is absent, so a
		// mistyped edit shows up only in a later assertion.
		Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		// The console skips the permission checks in NewsManagerCommand, so this returns the
		// reload confirmation.
		return run("nm reload");
	}

	private List<ItemStack> items(String player) {
		return server.player(player).inventory.items;
	}

	@Test
	public void startWritesTheSettingsFilesAndKeepsAnEditedOne() throws Exception {
		start(false);
		for (String file : new String[] { "config.yml", "lang.yml", "news.yml", "book.yml" }) {
			assertTrue(file, new File(folder.getRoot(), "plugins/News/" + file).exists());
		}
		// Server.run answers "Unknown command." only for a label with no registered command, so
		// any other answer shows the label was registered from plugin.yml.
		for (String command : new String[] { "news", "newspapers", "newsmanager" }) {
			assertNotEquals("Unknown command.", run(command));
		}
		edit("news.yml", "%server% News", "Edited");
		// The edited news.yml survives this restart because setup only copies a default that is
		// missing.
		start(false);
		assertTrue(run("news").startsWith("Edited\n"));
	}

	@Test
	public void newsShowsTheNewsAndAPlayerTheClickableLine() throws Exception {
		start(false);
		String console = run("news");
		assertTrue(console.startsWith("Demo News\nWelcome to Demo, CONSOLE!\n"));
		assertEquals(3, console.split("\n").length);
		String steve = run("@Steve updates");
		assertTrue(steve.startsWith("Demo News\nWelcome to Demo, Steve!\n"));
		// The player's clickable line arrives as its text plus the ClickEvent's toString, which is
		// what endsWith matches.
		assertTrue(steve.endsWith("Click here to get the newspaper ClickEvent(action=RUN_COMMAND, value=/newspapers)"));
	}

	@Test
	public void playersNeedANodeOrOpWhenDefaultPermissionIsOff() throws Exception {
		start(false);
		edit("config.yml", "DefaultPermission: true", "DefaultPermission: false");
		assertEquals("[News] You do not have permission to do that.", run("@Steve news"));
		assertEquals("[News] You do not have permission to do that.", run("@Steve newspapers"));
		// With DefaultPermission off, the node news.command.news opens news; newspapers is then
		// opened through op, since an op holds every node in StandInPlayer.hasPermission.
		run("perm Steve news.command.news");
		assertTrue(run("@Steve news").endsWith("value=/newspapers)"));
		run("op Steve");
		run("@Steve newspapers");
		assertEquals(1, items("Steve").size());
	}

	@Test
	public void newspapersGivesAPlayerTheBook() throws Exception {
		start(false);
		assertEquals(TITLE + "[News] You got the newspaper.", run("@Steve newspapers"));
		BookMeta book = (BookMeta) items("Steve").get(0).getItemMeta();
		assertEquals("Demo Newspaper", ChatColor.stripColor(book.title));
		assertEquals("Demo for Steve", book.author);
		assertEquals(Arrays.asList("\u00A77The news of Demo"), book.lore);
		assertEquals(2, book.pages.size());
		assertEquals("       \u00A7lNews       \u00A7r\u00A7n\nWelcome\u00A7r\nHello Steve, welcome to Demo.", book.pages.get(0));
		// The console is refused as not a player, but once Book is false it gets the turned-off
		// message instead, so that setting is checked before the sender type.
		assertEquals("Only a player in the game can do that.", run("newspapers"));
		edit("config.yml", "Book: true", "Book: false");
		assertEquals("[News] The newspaper is turned off.", run("@Steve updatesbook"));
		assertEquals("[News] The newspaper is turned off.", run("newspapers"));
	}

	@Test
	public void newspapersChargesThePriceThroughVault() throws Exception {
		start(true);
		edit("config.yml", "Economy: false", "Economy: true");
		Server.StandInPlayer steve = server.player("Steve");
		// MemoryEconomy starts every balance at 0, so Steve holds 5 against the price of 10.
		server.economy.depositPlayer(steve, 5);
		assertEquals(TITLE + "[News] You do not have enough money for the newspaper.\n[News] Price: 10", run("@Steve newspapers"));
		assertEquals(5, server.economy.getBalance(steve), 0);
		assertTrue(items("Steve").isEmpty());
		// Topping up to exactly 10 is enough: the purchase takes the balance to 0 and adds one
		// book.
		server.economy.depositPlayer(steve, 5);
		assertEquals(TITLE + "[News] You got the newspaper.", run("@Steve newspapers"));
		assertEquals(0, server.economy.getBalance(steve), 0);
		assertEquals(1, items("Steve").size());
		edit("config.yml", "NewsPapersPrice: 10", "NewsPapersPrice: 2.5");
		assertEquals(TITLE + "[News] The newspaper price is set wrong: tell an admin.", run("@Steve newspapers"));
	}

	@Test
	public void newspapersIsFreeWithoutVault() throws Exception {
		start(false);
		edit("config.yml", "Economy: false", "Economy: true");
		assertEquals(TITLE + "[News] You got the newspaper.", run("@Steve newspapers"));
		assertEquals(1, items("Steve").size());
	}

	@Test
	public void newsmanagerPrintsTheHelpLines() throws Exception {
		start(false);
		// onCommand returns false for these lines, so an exact four-line match also needs the
		// command to have no usage text, which PluginCommand would otherwise append.
		for (String line : new String[] { "nm", "nm help", "newsmanager foo" }) {
			assertEquals("x=x=x=x=xNewsx=x=x=x=x\n/newsmanager reload --> Reload plugin\n/newsmanager info --> Get plugin information\n"
					+ "/newsmanager help --> Get plugin help", run(line));
		}
	}

	@Test
	public void reloadMakesAnEditTakeEffect() throws Exception {
		start(false);
		assertEquals(RELOADED, edit("news.yml", "%server% News", "Breaking"));
		assertTrue(run("news").startsWith("Breaking\n"));
	}

	@Test
	public void infoShowsTheVersions() throws Exception {
		start(false);
		assertEquals("News>>> Server Version: " + Bukkit.getBukkitVersion() + "\nNews>>> Plugin Name: News\n"
				+ "News>>> Plugin Version: 2.1\nNews>>> Plugin Author: ExampleAuthor", run("newsmanager info"));
	}

	@Test
	public void playersNeedPermissionForReloadAndInfo() throws Exception {
		start(false);
		assertEquals(DENIED, run("@Steve nm reload"));
		assertEquals(DENIED, run("@Steve nm info"));
		run("perm Steve news.command.reload");
		assertEquals(RELOADED, run("@Steve newsmanagers reload"));
		// news.command.reload opens reload but not info, which also needs news.admin; Alex as op
		// holds both and gets the console's info lines.
		assertEquals(DENIED, run("@Steve nm info"));
		run("op Alex");
		assertEquals(RELOADED, run("@Alex nm reload"));
		assertEquals(run("nm info"), run("@Alex nm info"));
	}

	@Test
	public void systemtimeIsTheTimeAsDayMonthYear() {
		// parse throws unless the text is day-month-year with a 24-hour time; the two-second
		// window allows for the clock moving between the calls.
		LocalDateTime time = LocalDateTime.parse(Api.systemtime(), DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
		assertTrue(Math.abs(Duration.between(time, LocalDateTime.now()).getSeconds()) < 2);
	}
}
