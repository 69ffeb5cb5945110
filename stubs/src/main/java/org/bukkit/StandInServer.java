// Stand-in for a server that speaks the Bukkit API (stubs/): it loads one plug-in from its
// plugin.yml and plays players, the console and Vault from console lines, as README.md lists them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

    static StandInServer current;

    final PluginManager pluginManager = new PluginManager();
    final ServicesManager servicesManager = new ServicesManager();
    final Map<String, Player> players = new LinkedHashMap<>();
    final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("console <- " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final Set<String> playedBefore = new HashSet<>();
    private final Map<String, Double> balances = new HashMap<>();
    private final List<String> output = new ArrayList<>();
    private final JavaPlugin plugin;

    /** Loads the plug-in whose plugin.yml the loader holds and enables it; with vault, Vault and an economy first. */
    public StandInServer(File folder, ClassLoader loader, boolean vault) throws Exception {
        current = this;
        if (vault) {
            pluginManager.addPlugin("Vault", new Plugin() { });
            Economy economy = player -> balances.getOrDefault(player.getName(), 0.0);
            servicesManager.register(Economy.class, economy);
        }
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        pluginManager.addPlugin(description.getName(), plugin);
        print("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
    }

    /** Adds a line to what the server shows, colour codes left out. */
    public static void print(String line) {
        current.output.add(line.replaceAll(ChatColor.COLOR_CHAR + ".", ""));
    }

    /** Runs "LABEL ARGS..." for the sender; an unknown label is told so. */
    public static boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = current.plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void quit(String name) {
        Player player = current.player(name);
        // The player leaves the online list before the quit event fires, so handlers here no
        // longer see them in getOnlinePlayers(). On a Bukkit server the quit event fires while the
        // player is still listed.
        current.players.remove(name);
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + name + " left the game");
        current.pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) {
            Bukkit.broadcastMessage(event.getQuitMessage());
        }
    }

    /** Carries out one console line and returns what it showed. */
    public List<String> run(String line) {
        line = line.trim();
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
            case "quit" -> quit(words[1]);
            case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
            case "stat" -> player(words[1]).setStatistic(Statistic.valueOf(words[2]), Integer.parseInt(words[3]));
            case "money" -> balances.put(words[1], Double.parseDouble(words[2]));
            default -> {
                if (line.startsWith("/")) {
                    dispatch(console, line.substring(1));
                } else if (words.length > 1 && words[1].startsWith("/")) {
                    player(words[0]).performCommand(line.substring(line.indexOf('/') + 1));
                } else {
                    chat(player(words[0]), line.substring(words[0].length()).trim());
                }
            }
        }
        return take();
    }

    /** Disables the plug-in and returns what that showed. */
    public List<String> stop() {
        plugin.onDisable();
        print("Disabled " + plugin.getDescription().getName());
        return take();
    }

    private List<String> take() {
        List<String> lines = new ArrayList<>(output);
        output.clear();
        return lines;
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void join(String name, boolean op) {
        Player player = new Player(name, op, !playedBefore.add(name));
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            Bukkit.broadcastMessage(event.getJoinMessage());
        }
    }

    private void chat(Player player, String message) {
        // The event is fired on the calling thread. If not cancelled, the text goes to the console
        // and every online player in a fixed "<name> message" form. Bukkit instead uses the
        // event's format and recipient set, which a handler may change.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            Bukkit.broadcastMessage("<" + player.getName() + "> " + message);
        }
    }

    /** A click that no handler cancels takes the item out of the menu. */
    private void click(Player player, int slot) {
        Inventory menu = player.getOpenInventory();
        if (menu == null) {
            throw new IllegalArgumentException(player.getName() + " has no menu open");
        }
        ItemStack item = menu.getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player, menu, item);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && item != null) {
            menu.setItem(slot, null);
            print(player.getName() + " takes " + item);
        }
    }

    /** java -jar stubs.jar PLUGIN_JAR [vault]: console lines come from standard input. */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: java -jar <server jar> <plug-in jar> [vault]");
            return;
        }
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        StandInServer server = new StandInServer(new File("."), loader, args.length > 1 && args[1].equals("vault"));
        server.take().forEach(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line).forEach(System.out::println);
            } catch (RuntimeException e) {
                server.take().forEach(System.out::println);
                System.out.println("error: " + e.getMessage());
            }
        }
        server.stop().forEach(System.out::println);
    }
}
