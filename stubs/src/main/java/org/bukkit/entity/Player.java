// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.StandInServer;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player on the stand-in server; an operator holds every permission, others none. */
public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private final boolean playedBefore;
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private Inventory openInventory;

    public Player(String name, boolean op, boolean playedBefore) {
        this.name = name;
        this.op = op;
        this.playedBefore = playedBefore;
    }

    public String getName() {
        return name;
    }

    /** Derived from the name, as an offline-mode server does. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    /** The stand-in server keeps no ban list. */
    public boolean isBanned() {
        return false;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission gives the operator flag, unlike Bukkit, where non-operators still hold
        // permissions that default to true.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        StandInServer.print(name + " <- " + message);
    }

    public boolean performCommand(String command) {
        return StandInServer.dispatch(this, command);
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void setStatistic(Statistic statistic, int value) {
        statistics.put(statistic, value);
    }

    public Location getLocation() {
        // A new default Location on each call, not the player's position as in Bukkit.
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandInServer.print(name + " hears " + sound);
    }

    public Inventory getOpenInventory() {
        // Null when no menu is open, whereas Bukkit then returns the player's own crafting view.
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        StandInServer.print(name + " opens menu \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                StandInServer.print("  slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            StandInServer.print(name + " closes menu \"" + openInventory.getTitle() + "\"");
            openInventory = null;
        }
    }

    public void kickPlayer(String message) {
        StandInServer.print(name + " is kicked: " + message);
        StandInServer.quit(name);
    }
}
