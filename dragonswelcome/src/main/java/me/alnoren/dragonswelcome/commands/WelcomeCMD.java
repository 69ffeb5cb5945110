/*
 * Handles /welcome. With no arguments it opens the admin menu for a player with welcome.admin.
 * With one argument it prints help, reloads the config (welcome.reload) or reports the version
 * from the plugin description. The AdminGUI is built once when the executor is created. The join
 * and quit listeners call getConfig on every event, so after a reload new messages apply to the
 * next join or quit without a restart.
 */
package me.alnoren.dragonswelcome.commands;

import me.alnoren.dragonswelcome.DragonsWelcome;
import me.alnoren.dragonswelcome.inventories.AdminGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WelcomeCMD implements CommandExecutor {

    DragonsWelcome plugin;
    AdminGUI adminGUI;

    public WelcomeCMD(DragonsWelcome plugin) {
        this.plugin = plugin;
        adminGUI = new AdminGUI(plugin);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Any sender can reach the help and version branches; only the menu and reload check
        // permissions.
        if (args.length == 0) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("welcome.admin")) {
                    adminGUI.openGUI(player);
                } else {
                    player.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
                }
            } else {
                sender.sendMessage("This is a player-only command");
            }
            return true;
        }

            // Two or more arguments skip this block and return false, so Bukkit shows the usage
            // text from the plugin description.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage("---------- " + ChatColor.GOLD + "W-WB-Leave " + ChatColor.WHITE + "----------");
                    sender.sendMessage(ChatColor.BLUE + "/welcome " + ChatColor.WHITE + "- Open the administrator GUI");
                    sender.sendMessage(ChatColor.BLUE + "/hidelogins " + ChatColor.WHITE + "- Hide login messages when a player joins");
                    sender.sendMessage(ChatColor.BLUE + "/hardmute <player>" + ChatColor.WHITE + "- Mute another player");
                    sender.sendMessage("-------------------------------");
                    return true;
                } else if (args[0].equalsIgnoreCase("reload")) {
                    if (sender.hasPermission("welcome.reload")) {
                        plugin.reloadConfig();
                        sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GREEN + "Configuration reloaded");
                    } else {
                        sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to run this command");
                    }
                    return true;
                } else if (args[0].equalsIgnoreCase("version")) {
                    sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "W-WB-Leave is currently in version " + plugin.getDescription().getVersion());
                } else {
                    // An unknown first argument is echoed back in aqua; for example /welcome foo
                    // replies with Invalid argument: foo.
                    sender.sendMessage(ChatColor.BLUE + "W-WB> " + ChatColor.GRAY + "Invalid argument: " + ChatColor.AQUA + args[0]);
                }
                return true;
            }
            return false;
        }

}
