// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.command;

/** A command as its executor receives it; PluginCommand holds what plugin.yml declares. */
public abstract class Command {
}
