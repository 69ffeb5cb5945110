/*
 * Replaces the default quit message with a broadcast of the configured QuitMessage, with {Player}
 * filled in. The prefix is either the configured ServerName followed by a blue >, or a blue Quit>
 * when ServerName is missing or the text null. Unlike joins, quits ignore hideLogins.
 */
package me.alnoren.dragonswelcome.events;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    DragonsWelcome plugin;

    public PlayerQuit(DragonsWelcome plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        event.setQuitMessage(null);
        String quitMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("QuitMessage").replace("{Player}", event.getPlayer().getName()));
        // The prefix is built before the check; for example ServerName &6Lobby gives a gold Lobby
        // followed by a blue >.
        String serverName = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ServerName") + ChatColor.BLUE + "> ");

        // String.valueOf turns a missing key's null into the text null, so an absent ServerName
        // and the literal null both take the fallback.
        if (String.valueOf(plugin.getConfig().getString("ServerName")).equalsIgnoreCase("null")) {
            Bukkit.broadcastMessage(ChatColor.BLUE + "Quit> " + ChatColor.GRAY + quitMessage);
        } else {
            Bukkit.broadcastMessage(serverName + quitMessage);
        }
    }
}
