package net.milkbowl.vault.economy;

import org.bukkit.entity.OfflinePlayer;

/** Stand-in for Vault's Economy service. */
public interface Economy {
	double getBalance(OfflinePlayer player);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
