/* Stand-in for Vault's Economy service. */
package net.milkbowl.vault.economy;

import org.bukkit.entity.OfflinePlayer;

/**
 * Declares only three of Vault's Economy methods.
 */
public interface Economy {
	double getBalance(OfflinePlayer player);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
