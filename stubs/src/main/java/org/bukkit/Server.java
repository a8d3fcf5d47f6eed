// Stand-in for the Bukkit server: its players, three worlds, plugins, commands, scheduled tasks and ticks, in this process.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private final File pluginsFolder;
    private final Map<String, Player> known = new LinkedHashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final long[] tickTimes = new long[1200];
    private long currentTick;

    public class Spigot {
        /** Ticks a second over the last minute (at most 20), as the 1, 5 and 15 minute figures. */
        public double[] getTPS() {
            int samples = (int) Math.min(currentTick, tickTimes.length);
            double tps = 0;
            if (samples > 1) {
                long newest = tickTimes[(int) ((currentTick - 1) % tickTimes.length)];
                long oldest = tickTimes[(int) ((currentTick - samples) % tickTimes.length)];
                tps = Math.min(20, (samples - 1) * 1e9 / Math.max(1, newest - oldest));
            }
            // All three figures are the same last-minute rate here, unlike Spigot, where they are
            // separate 1, 5 and 15 minute averages.
            return new double[] {tps, tps, tps};
        }
    }

    /** A server in the folder, whose plugins live in its plugins/ folder; it becomes Bukkit.getServer(). */
    public Server(File folder) {
        pluginsFolder = new File(folder, "plugins");
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World(name));
        }
        Bukkit.setServer(this);
    }

    /** Loads and enables every jar in plugins/, in name order. */
    public void loadPlugins() {
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) {
            return;
        }
        Arrays.sort(jars);
        for (File jar : jars) {
            loadPlugin(jar);
        }
    }

    public JavaPlugin loadPlugin(File file) {
        try {
            return pluginManager.loadPlugin(file, pluginsFolder);
        } catch (Exception ex) {
            getLogger().log(Level.SEVERE, "Could not load " + file, ex);
            return null;
        }
    }

    public void shutdown() {
        // Only the plugins are disabled here; players stay in the online list, unlike a Bukkit
        // shutdown, which stops the whole server.
        pluginManager.disablePlugins();
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Player[] getOnlinePlayers() {
        return online.toArray(new Player[0]);
    }

    /**
     * Only an exact name, ignoring case, is found here, unlike Bukkit, which also matches an
     * online player whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        Player player = known.get(name.toLowerCase());
        return player != null && player.isOnline() ? player : null;
    }

    public Player getPlayer(UUID id) {
        for (Player player : online) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** Anyone who has joined since the server started, or a player who never played. */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = known.get(name.toLowerCase());
        return player != null ? player : new CraftPlayer(name, getWorld("world").getSpawnLocation());
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public int broadcastMessage(String message) {
        for (Player player : online) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return online.size();
    }

    /** A player joins, at the spawn the first time, and everyone is sent the join message. */
    public Player join(String name) {
        Player player = known.computeIfAbsent(name.toLowerCase(), key -> new CraftPlayer(name, getWorld("world").getSpawnLocation()));
        if (player.isOnline()) {
            return player;
        }
        player.setOnline(true);
        online.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game.");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game.");
        pluginManager.callEvent(event);
        online.remove(player);
        player.setOnline(false);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    /** Runs a command line (without its '/') as the sender; false for an unknown command. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        // Only commands of loaded plugins are looked up, in plugin order, and the first match
        // runs; Bukkit also has its own built-in commands, which this stub lacks.
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(parts[0]);
            if (command != null) {
                command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public void cancelTask(BukkitRunnable task) {
        tasks.remove(task);
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.getOwner() == plugin);
    }

    /** One server tick: runs the tasks that are due. */
    public void tick() {
        tickTimes[(int) (currentTick % tickTimes.length)] = System.nanoTime();
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            try {
                if (tasks.contains(task) && !task.tick(currentTick)) {
                    tasks.remove(task);
                }
            } catch (Throwable ex) {
                getLogger().log(Level.WARNING, "A task of " + task.getOwner().getName() + " generated an exception", ex);
            }
        }
    }
}
