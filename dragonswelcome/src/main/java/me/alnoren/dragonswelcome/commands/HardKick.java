/*
 * Kicks the online player named in the first argument, for a sender holding welcome.hardkick, and
 * tells the sender what happened. The target is looked up only among online players, so an unknown
 * or offline name gets the not-online reply and no kick.
 */
package me.alnoren.dragonswelcome.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HardKick implements CommandExecutor {

    /**
     * Kicks the online player named in the first argument. Without an argument it returns false,
     * so Bukkit shows the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender.hasPermission("welcome.hardkick")) {
            if (args.length == 0) {
                return false;
            }
            // Bukkit.getPlayer can also match by name prefix, so "bob" may pick Bobby. The reply
            // therefore uses getName() and not the typed argument.
            Player targetPlayer = Bukkit.getPlayer(args[0]);
            if (targetPlayer != null) {
                // The kick disconnects the target, which runs the server's normal quit handling,
                // so other players also get the quit message.
                targetPlayer.kickPlayer(ChatColor.RED + "You have been kicked from the server");
                sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + targetPlayer.getName() + " has been kicked");
            } else {
                sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "That player is not currently online at the moment");
            }
        } else {
            sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
        }
        // Every path that gets past the argument check returns true, including denial and
        // not-online. The usage text therefore shows only when no name is given.
        return true;
    }
}
