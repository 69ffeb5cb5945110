/*
 * Protects the plugin's menus by reacting to inventory clicks. Every click inside the view titled
 * with red Admin Interface is cancelled, and the hide-logins and kick icons close that menu with a
 * coming-soon note. Clicking an item equal to the admin player icon closes the open inventory and
 * runs /playerinfo as the clicker. Apart from the title check, clicks on a diamond sword, skeleton
 * skull, gold ingot or quartz whose name holds the coloured Kills, Deaths, Balance or Status label
 * are cancelled, so those display items cannot be taken.
 */
package me.alnoren.dragonswelcome.events;

import me.alnoren.dragonswelcome.DragonsWelcome;
import me.alnoren.dragonswelcome.inventories.AdminGUI;
import me.alnoren.dragonswelcome.inventories.KickManager;
import me.alnoren.dragonswelcome.inventories.PlayerInfoGUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

    DragonsWelcome plugin;
    AdminGUI gui;
    KickManager kickGUI;
    PlayerInfoGUI playerInfoGUI;

    public InventoryClick(DragonsWelcome plugin) {
        this.plugin = plugin;
        // Clicked items are compared with equals against this instance's icon stacks, so a match
        // needs the menu to build stacks with the same type, amount and meta.
        gui = new AdminGUI(plugin);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Clicks with no current item, such as clicks outside the window, skip every check.
        if (event.getInventory() != null && event.getClick() != null && event.getCurrentItem() != null) {
            ItemStack item = event.getCurrentItem();
            Player player = (Player) event.getWhoClicked();

            // The title must match exactly, colour code included.
            if (event.getView().getTitle().equals(ChatColor.RED + "Admin Interface")) {
                // Cancelling before the icon checks stops every slot of the admin menu from being
                // moved, including slots that match no icon.
                event.setCancelled(true);
                if (item.equals(gui.hideLoginsTrueIcon) || item.equals(gui.hideLoginsFalseIcon)) {
                    event.getWhoClicked().sendMessage(ChatColor.RED + "This is Coming Soon");
                    event.getWhoClicked().closeInventory();
                }

                if (item.equals(gui.banIcon)) {
                }

                if (item.equals(gui.kickIcon)) {
                    event.getWhoClicked().sendMessage(ChatColor.RED + "This is Coming Soon");
                    event.getWhoClicked().closeInventory();
                }
            }

            // This check sits outside the title test, so an equal item in any open inventory also
            // triggers it.
            if (item.equals(gui.playerIcon)) {
                // The admin menu closes first, so the info menu that playerinfo opens stays open.
                // With no arguments, playerinfo opens the clicker's own info and needs
                // welcome.playerinfo.self.
                player.closeInventory();
                player.performCommand("playerinfo");
            }

            if (item.equals(gui.playerIcon)) {
            }

            // The name test uses contains with the colour prefix; for example a sword named green
            // Kills: 12 matches, while the same text without the green code does not.
            if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Kills: ")) {
                    event.setCancelled(true);
                }
            }

            if (event.getCurrentItem().getType() == Material.SKELETON_SKULL) {
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Deaths: ")) {
                    event.setCancelled(true);
                }
            }

            if (event.getCurrentItem().getType() == Material.GOLD_INGOT) {
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GOLD + "Balance: ")) {
                    event.setCancelled(true);
                }
            }

            if (event.getCurrentItem().getType() == Material.QUARTZ) {
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.LIGHT_PURPLE + "Status: ")) {
                    event.setCancelled(true);
                }
            }

        } else {
            return;
        }
    }
}
