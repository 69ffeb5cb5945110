/*
 * Builds the one-row admin menu, a 9-slot inventory titled "Admin Interface". It holds ban, kick
 * and player-info icons and a toggle icon that shows the plugin's current hideLogins flag. The
 * icon stacks are built once per AdminGUI instance and reused each time openGUI is called, so the
 * toggle icon is chosen fresh on every open.
 */
package me.alnoren.dragonswelcome.inventories;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminGUI
{
    DragonsWelcome plugin;
    /**
     * These initializers run before the constructor body, so plugin is still null here; createItem
     * does not read it.
     */
    public ItemStack hideLoginsTrueIcon = createItem(Material.LIME_WOOL, (short) 5, ChatColor.GRAY + "HideLogins: " + ChatColor.GREEN + "TRUE");
    public ItemStack hideLoginsFalseIcon = createItem(Material.RED_WOOL, (short) 14, ChatColor.GRAY + "HideLogins: " + ChatColor.RED + "FALSE");
    public ItemStack banIcon = createItem(Material.BARRIER, (short) 0, ChatColor.RED + "Ban Player");
    public ItemStack kickIcon = createItem(Material.FEATHER, (short) 0, ChatColor.YELLOW + "Kick Player");
    public ItemStack playerIcon = createItem(Material.SKELETON_SKULL, (short) 0, ChatColor.BLUE + "Player Info");


    public AdminGUI(DragonsWelcome plugin) {
        this.plugin = plugin;
    }
    public void openGUI(Player player) {
        // The holder is null and the size is 9, one row; icons go only in the odd slots 1, 3, 5
        // and 7.
        Inventory adminGUI = Bukkit.createInventory(null, 9, ChatColor.RED + "Admin Interface");
        adminGUI.setItem(1, banIcon);
        adminGUI.setItem(3, kickIcon);
        adminGUI.setItem(5, playerIcon);
        // The flag is read at open time, so a menu left open keeps showing the old state until it
        // is reopened.
        if(plugin.hideLogins) adminGUI.setItem(7, hideLoginsTrueIcon);
        else adminGUI.setItem(7, hideLoginsFalseIcon);
        player.openInventory(adminGUI);
    }
    private ItemStack createItem(Material material, short data, String displayName)
    {

        // The short argument is passed as the stack's durability/data value.
        ItemStack item = new ItemStack(material, 1, data);

        ItemMeta itemMeta = item.getItemMeta();

        itemMeta.setDisplayName(displayName);

        item.setItemMeta(itemMeta);

        return item;
    }
}
