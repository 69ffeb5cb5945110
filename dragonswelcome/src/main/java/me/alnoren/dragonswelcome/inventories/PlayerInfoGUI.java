/*
 * Builds a one-row, 9-slot inventory describing a target player, titled with the target's name. It
 * shows kills and deaths from server statistics and a status icon. When a plugin named Vault is
 * loaded, it also shows a balance read from plugin.economy, and the layout changes to fit four
 * icons instead of three. The result is opened for the viewing player.
 */
package me.alnoren.dragonswelcome.inventories;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInfoGUI {

    DragonsWelcome plugin;
    public PlayerInfoGUI(DragonsWelcome plugin) {
        this.plugin = plugin;
    }
    public void openGUI(Player player, Player targetPlayer)
    {
        Inventory playerGUI = Bukkit.createInventory(null, 9, ChatColor.GREEN + targetPlayer.getName());
        ItemStack killsIcon = createItem(Material.DIAMOND_SWORD, (short) 0, ChatColor.GREEN + "Kills: " + ChatColor.AQUA + targetPlayer.getStatistic(Statistic.PLAYER_KILLS));
        ItemStack deathsIcon = createItem(Material.SKELETON_SKULL, (short) 0, ChatColor.RED + "Deaths: " + ChatColor.AQUA + targetPlayer.getStatistic(Statistic.DEATHS));
        // This plain ingot is a fallback; it is only replaced, and only placed in the menu, when
        // Vault is loaded.
        ItemStack balanceIcon = new ItemStack(Material.GOLD_INGOT);
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            balanceIcon = createItem(Material.GOLD_INGOT, (short) 0, (ChatColor.GOLD + "Balance: " + ChatColor.AQUA + plugin.economy.getBalance(targetPlayer)));
        }
        ItemStack statusIcon = new ItemStack(Material.QUARTZ);
        ItemMeta statusMeta = statusIcon.getItemMeta();
        // Online wins over banned: an online player shows Muted if their UUID string is in
        // plugin.muted, otherwise Online. An offline player shows Banned or Offline.
        if (targetPlayer.isOnline()) {
            if (!plugin.muted.contains(targetPlayer.getUniqueId().toString())) {
                statusMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Status: " + ChatColor.GREEN + "Online");
            } else {
                statusMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Status: " + ChatColor.GOLD + "Muted");
            }
        } else if (targetPlayer.isBanned()) {
            statusMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Status: " + ChatColor.DARK_RED + "Banned");
        } else {
            statusMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Status: " + ChatColor.RED + "Offline");
        }
        statusIcon.setItemMeta(statusMeta);

        // With Vault, four icons go in slots 1, 3, 5 and 7. Without it, three icons go in slots 2,
        // 4 and 6, so they stay evenly spaced across the nine slots.
        if(Bukkit.getPluginManager().getPlugin("Vault")!=null){
            playerGUI.setItem(1, killsIcon);
            playerGUI.setItem(3, deathsIcon);
            playerGUI.setItem(5, balanceIcon);
            playerGUI.setItem(7, statusIcon);
        } else {
            playerGUI.setItem(2, killsIcon);
            playerGUI.setItem(4, deathsIcon);
            playerGUI.setItem(6, statusIcon);
        }

        player.openInventory(playerGUI);
    }
    private ItemStack createItem(Material material, short data, String displayName)
    {
        ItemStack item = new ItemStack(material, 1, data);

        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(displayName);
        // Hides attribute lines, so the sword's tooltip shows only the stat text.
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(itemMeta);

        return item;
    }


}
