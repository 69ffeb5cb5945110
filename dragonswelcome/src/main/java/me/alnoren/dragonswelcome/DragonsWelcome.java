/*
 * Plugin entry point: on enable it loads Vault's economy service if Vault is present, registers
 * the join, quit, chat and inventory-click listeners and the five command executors, then writes
 * the default config when none exists. The listeners and executors built with the plugin reach
 * back to its public fields, so hideLogins and muted act as in-memory state shared between
 * commands and events. Neither is stored in the config, so both start fresh on each enable. On
 * disable the mute list is emptied.
 */
package me.alnoren.dragonswelcome;

import java.io.File;
import java.util.ArrayList;

import me.alnoren.dragonswelcome.commands.HardKick;
import me.alnoren.dragonswelcome.commands.HardMute;
import me.alnoren.dragonswelcome.commands.HideLogins;
import me.alnoren.dragonswelcome.commands.PlayerInfo;
import me.alnoren.dragonswelcome.commands.WelcomeCMD;
import me.alnoren.dragonswelcome.events.InventoryClick;
import me.alnoren.dragonswelcome.events.PlayerChat;
import me.alnoren.dragonswelcome.events.PlayerJoin;
import me.alnoren.dragonswelcome.events.PlayerQuit;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class DragonsWelcome extends JavaPlugin {

    FileConfiguration config;
    File cfile;

    public boolean hideLogins = false;
    public ArrayList<String> muted = new ArrayList<>();
    /**
     * Vault's economy, read by the player-info menu; set only when the Vault plugin is loaded.
     */
    public Economy economy;

    @Override
    public void onEnable() {
        getLogger().info("Original plugin author: sampleauthor");
        getLogger().info("DragonsWelcome: sampleauthor");

        // Economy stays null when Vault is absent, and also when Vault is loaded but no Economy
        // provider is registered, because load returns null then.
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            economy = Bukkit.getServicesManager().load(Economy.class);
        }

        Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
        Bukkit.getPluginManager().registerEvents(new PlayerQuit(this), this);
        Bukkit.getPluginManager().registerEvents(new PlayerChat(this), this);
        Bukkit.getPluginManager().registerEvents(new InventoryClick(this), this);

        getCommand("welcome").setExecutor(new WelcomeCMD(this));
        getCommand("hidelogins").setExecutor(new HideLogins(this));
        getCommand("playerinfo").setExecutor(new PlayerInfo(this));
        getCommand("hardkick").setExecutor(new HardKick());
        getCommand("hardmute").setExecutor(new HardMute(this));

        // saveDefaultConfig writes config.yml from the jar only when the file does not exist yet,
        // so an edited file is left as it is.
        this.config = getConfig();
        this.saveDefaultConfig();
        cfile = new File(getDataFolder(), "config.yml");
    }

    @Override
    public void onDisable() {
        // Mutes are kept only in this list, so they do not carry over a restart or reload.
        muted.clear();
    }
}
