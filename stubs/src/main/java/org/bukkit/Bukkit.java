// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/** Reaches the running stand-in server. */
public final class Bukkit {

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return StandInServer.current.pluginManager;
    }

    public static ServicesManager getServicesManager() {
        return StandInServer.current.servicesManager;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static Collection<Player> getOnlinePlayers() {
        return StandInServer.current.players.values();
    }

    /** The online player of exactly that name, in any case, else the first whose name starts with it. */
    public static Player getPlayer(String name) {
        Player byPrefix = null;
        for (Player player : getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (byPrefix == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                byPrefix = player;
            }
        }
        return byPrefix;
    }

    public static void broadcastMessage(String message) {
        broadcast(message, null);
    }

    /** Sends to the console and to every online player that holds the permission (all, when null). */
    public static void broadcast(String message, String permission) {
        StandInServer.current.console.sendMessage(message);
        for (Player player : getOnlinePlayers()) {
            if (permission == null || player.hasPermission(permission)) {
                player.sendMessage(message);
            }
        }
    }
}
