// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A left click on a slot of the menu a player has open. */
public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final Inventory inventory;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The stand-in shows one menu at a time, so the view is that menu. */
    public Inventory getView() {
        return inventory;
    }

    public ClickType getClick() {
        return ClickType.LEFT;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
