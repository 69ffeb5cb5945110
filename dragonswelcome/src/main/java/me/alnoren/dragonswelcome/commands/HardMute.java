/*
 * Toggles whether an online player is muted by adding or removing their UUID string in
 * plugin.muted. Other parts of the plug-in read that collection, for example PlayerInfoGUI's Muted
 * status. Nothing here writes it to disk, so a mute lasts only while the plug-in keeps it in
 * memory.
 */
package me.alnoren.dragonswelcome.commands;

import me.alnoren.dragonswelcome.DragonsWelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HardMute implements CommandExecutor {

    /**
     * Shared plug-in instance, whose muted collection other classes also read. Entries must stay
     * in UUID-string form for those lookups to match.
     */
    DragonsWelcome plugin;

    public HardMute(DragonsWelcome plugin) {
        this.plugin = plugin;
    }

    /**
     * Mutes the online player named in the first argument, or unmutes one already muted, by UUID
     * string in plugin.muted. Without an argument it returns false, so Bukkit shows the usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender.hasPermission("welcome.hardmute")) {
            if (args.length == 0) {
                return false;
            }
            Player targetPlayer = Bukkit.getPlayer(args[0]);
            if (targetPlayer == null) {
                sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "That player is not currently online at the moment");
            } else if (plugin.muted.remove(targetPlayer.getUniqueId().toString())) {
                sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + targetPlayer.getName() + " is no longer muted");
            } else {
                plugin.muted.add(targetPlayer.getUniqueId().toString());
                sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + targetPlayer.getName() + " has been muted");
            }
        } else {
            sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
        }
        // Denied and not-online paths also return true, so usage text appears only when no name is
        // given.
        return true;
    }
}
