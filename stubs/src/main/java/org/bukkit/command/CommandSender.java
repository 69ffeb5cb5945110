// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);
}
