/*
 * Replaces the default join message with a broadcast built from the JoinMessage and ServerName
 * config entries. A welcome-back line follows for returning players, or a first-join welcome that
 * names the server. Both broadcasts are skipped while hideLogins is on. When PlaySound is true,
 * every online player hears an orb sound at the joiner's location, whatever hideLogins is set to.
 */
package me.alnoren.dragonswelcome.events;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    DragonsWelcome plugin;

    public PlayerJoin(DragonsWelcome plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Clearing the default message first keeps it hidden even when hideLogins also suppresses
        // the plugin's own lines.
        event.setJoinMessage(null);

        if (!plugin.hideLogins) {

            String joinMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage").replace("{Player}", player.getName()));
            String serverName = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ServerName"));

            // Only the text null, in any case, switches to the blue Join> prefix.
            if (serverName.equalsIgnoreCase("null")) {
                serverName = ChatColor.BLUE + "Join>";
            }

            Bukkit.broadcastMessage(serverName.trim() + " " + joinMessage);

            if (player.hasPlayedBefore()) {
                Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "[Server] Welcome back, " + player.getName());
            } else {
                // Comparing with the fallback prefix separates a configured name from the default,
                // so the first-join line reads to the server instead of to Join>.
                if (serverName.equalsIgnoreCase(ChatColor.BLUE + "Join>")) {
                    serverName = "the server";
                }
                Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "Welcome, " + player.getName() + ", to " + serverName);
            }
        }
        if (plugin.getConfig().getBoolean("PlaySound")) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                // Each player hears the sound at the joiner's location, not at their own.
                p.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
            }
        }
    }
}
