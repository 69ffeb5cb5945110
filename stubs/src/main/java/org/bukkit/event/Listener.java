// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.event;

public interface Listener {
}
