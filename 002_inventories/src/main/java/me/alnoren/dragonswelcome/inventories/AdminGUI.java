package me.alnoren.dragonswelcome.inventories;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminGUI {

    DragonsWelcome plugin;

    public AdminGUI(DragonsWelcome plugin) {
        this.plugin = plugin;
    }

    /**
     * Field initializers run before the constructor body, so plugin is still null here and
     * createItem must not use it.
     */
    public ItemStack hideLoginsTrueIcon = createItem(Material.LIME_WOOL, (short) 5, ChatColor.GRAY + "HideLogins: " + ChatColor.GREEN + "TRUE");
    public ItemStack hideLoginsFalseIcon = createItem(Material.RED_WOOL, (short) 14, ChatColor.GRAY + "HideLogins: " + ChatColor.RED + "FALSE");
    public ItemStack banIcon = createItem(Material.BARRIER, (short) 0, ChatColor.RED + "Ban Player");
    public ItemStack kickIcon = createItem(Material.FEATHER, (short) 0, ChatColor.YELLOW + "Kick Player");
    public ItemStack playerIcon = createItem(Material.SKELETON_SKULL, (short) 0, ChatColor.BLUE + "Player Info");

    public void openGUI(Player player) {
        // Nine slots make a single row, and the icons sit on the odd slots 1, 3, 5 and 7 with gaps
        // between.
        Inventory adminGUI = Bukkit.createInventory(null, 9, (ChatColor.RED + "Admin Interface"));

        adminGUI.setItem(1, banIcon);
        adminGUI.setItem(3, kickIcon);
        adminGUI.setItem(5, playerIcon);

        // The toggle icon shows hideLogins as it was when the menu opened and is not refreshed
        // while open.
        if (plugin.hideLogins) {
            adminGUI.setItem(7, hideLoginsTrueIcon);
        } else {
            adminGUI.setItem(7, hideLoginsFalseIcon);
        }

        player.openInventory(adminGUI);
    }

    private ItemStack createItem(Material material, short data, String displayName) {
        ItemStack item = new ItemStack(material, 1, data);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(displayName);
        item.setItemMeta(itemMeta);
        return item;
    }
}
