// Stand-in for Vault's economy service (stubs/), written from the plug-in's own calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

    double getBalance(Player player);
}
