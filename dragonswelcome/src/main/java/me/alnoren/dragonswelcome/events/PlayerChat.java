/*
 * Hides chat from players whose UUID string is in the plugin's muted list. The message is
 * cancelled and relayed, tagged (Muted), only to holders of welcome.hardmute.
 */
package me.alnoren.dragonswelcome.events;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

    DragonsWelcome plugin;

    public PlayerChat(DragonsWelcome plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        // The list is matched against UUID strings, so entries must be stored as
        // getUniqueId().toString(), not as names.
        if (plugin.muted.contains(event.getPlayer().getUniqueId().toString())) {
            event.setCancelled(true);
            Bukkit.broadcast(ChatColor.GRAY + "(Muted) " + event.getPlayer().getName() + ": " + event.getMessage(), "welcome.hardmute");

        }

    }
}
