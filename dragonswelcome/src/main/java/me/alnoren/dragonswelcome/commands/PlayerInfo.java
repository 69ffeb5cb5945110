/*
 * Handles /playerinfo by opening the player-info menu. With no arguments it shows the sender's own
 * info and needs welcome.playerinfo.self. With a name it shows that online player and needs
 * welcome.playerinfo.other. One PlayerInfoGUI is built with the executor and reused for every
 * call. Console senders get only a log line.
 */
package me.alnoren.dragonswelcome.commands;

import me.alnoren.dragonswelcome.DragonsWelcome;
import me.alnoren.dragonswelcome.inventories.PlayerInfoGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfo implements CommandExecutor {

    DragonsWelcome plugin;
    PlayerInfoGUI gui;

    public PlayerInfo(DragonsWelcome plugin) {
        this.plugin = plugin;
        gui = new PlayerInfoGUI(plugin);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0) {
                if (player.hasPermission("welcome.playerinfo.self")) {
                    gui.openGUI(player, player);
                } else {
                    player.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
                }
                return true;
            } else if (args.length >= 1) {
                if (player.hasPermission("welcome.playerinfo.other")) {
                    // getPlayer gives null for a name with no online match, and the online list
                    // never holds null, so that case takes the not-online branch. getPlayer also
                    // matches by name prefix, so a partial name can select an online player.
                    if (Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(args[0]))) {
                        Player targetPlayer = Bukkit.getPlayer(args[0]);
                        gui.openGUI(player, targetPlayer);
                    } else {
                        player.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "That player is not currently online at the moment");
                    }
                } else {
                    player.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
                }
                return true;
            }
        } else {
            // This notice goes to the server log, not back to the sender.
            plugin.getLogger().info("This is a player only command");
            return true;
        }
        return false;
    }
}
