// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.command;

public interface CommandExecutor {

    /** Returns false to have the server send the command's usage text. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
