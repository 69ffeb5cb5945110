// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit;

public enum Material {
    BARRIER, DIAMOND_SWORD, FEATHER, GOLD_INGOT, LIME_WOOL, QUARTZ, RED_WOOL, SKELETON_SKULL
}
