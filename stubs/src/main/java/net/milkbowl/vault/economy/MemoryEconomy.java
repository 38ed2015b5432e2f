/*
 * Stand-in for an economy plugin behind Vault: balances in memory by player name, each starting
 * at 0. Only depositPlayer, which only tests call, raises one.
 */
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(OfflinePlayer player) {
		Double balance = balances.get(player.getName());
		return balance == null ? 0 : balance;
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getName(), getBalance(player) - amount);
		return new EconomyResponse(amount, getBalance(player));
	}

	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getName(), getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player));
	}
}
