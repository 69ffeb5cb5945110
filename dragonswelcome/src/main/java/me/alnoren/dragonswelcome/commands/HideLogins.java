/*
 * Flips the plugin-wide hideLogins flag for senders with welcome.hidelogins and tells them the new
 * state; the join listener reads this flag to decide whether to broadcast join and welcome lines.
 */
package me.alnoren.dragonswelcome.commands;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HideLogins implements CommandExecutor {

    DragonsWelcome plugin;

    public HideLogins(DragonsWelcome plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only the label hidelogins is handled here; any other label reaching this executor
        // returns false.
        if (commandLabel.equalsIgnoreCase("hidelogins")) {
            if (sender.hasPermission("welcome.hidelogins")) {
                if (!plugin.hideLogins) {
                    plugin.hideLogins = true;
                    sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "Logins have now been hidden");
                } else {
                    plugin.hideLogins = false;
                    sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "Logins are no longer hidden");
                }

            } else {
                sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
            }

            // Returning true for both the allowed and the refused case keeps Bukkit from printing
            // the command's usage text.
            return true;
        }
        return false;
    }
}
