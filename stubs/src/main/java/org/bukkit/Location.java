// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
// The stand-in has no world, so a location only marks where a sound plays.
package org.bukkit;

public class Location {
}
