package me.selravex.basic.warp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.utils.Config;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.MemorySection;
import org.bukkit.entity.Player;

/**
 * Flat-file warp store. Warps live in memory, keyed by name, and are written to the "warps" config
 * only by saveWarps; removeWarp is the one method that also edits the config directly.
 */
public class FlatFileWarpManager extends Warp{

    private BasicPlugin plugin;
    private HashMap<String, WarpObject> loadedWarp;
    private Config config;

    public FlatFileWarpManager(BasicPlugin plugin) {
        this.plugin = plugin;
        config = new Config(plugin, "warps");
        loadedWarp = new HashMap<>();
        // Loading runs in the constructor, so the warps already in the file are in memory before
        // any command can reach this manager.
        loadWarps();
    }

    /**
     * Get all warps
     * @return names of all loaded warps
     */
    @Override
    public List<String> getWarps() {
        // Returns a new list, so callers can change it without touching the loaded warps.
        ArrayList<String> warps = new ArrayList<>();
        for(String warp: loadedWarp.keySet()) {
            warps.add(warp);
        }
        return warps;
    }

    /**
     * Teleport a player to a warp
     * @param player to warp a player to a warp location
     * @param warpName get name of warp command argument
     */
    @Override
    public void getWarpTeleport(Player player, String warpName) {
        // Names match without regard to case, so "Spawn" finds a warp stored under "SPAWN". The
        // loop ends at the first match.
        for(String warp: loadedWarp.keySet()) {
            if(warp.equalsIgnoreCase(warpName)) {
                if(loadedWarp.containsKey(warp)) {
                    if(loadedWarp.get(warp).getWarpLocation() == null) {
                        player.sendMessage(ChatColor.RED + "Warp location has not been set.");
                        return;
                    } else {
                        player.sendMessage(ChatColor.GREEN + "You have warped to " + warp.toLowerCase());
                        player.teleport(loadedWarp.get(warp).getWarpLocation());
                        return;
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Warp does not exist.");
                }
            }
        }
        player.sendMessage(ChatColor.RED + "Incorrect warp.");
    }

    /**
     * Validating that it isn't creating an already existing warp
     * @param player in warp class
     * @param warpName the name of the warp you wish to create
     */
    @Override
    public void createWarp(Player player, String warpName) {
        for(String warp: loadedWarp.keySet()) {
            // Duplicate check ignores case, so "home" is rejected when "HOME" already exists.
            if(loadedWarp.containsKey(warp) && warp.equalsIgnoreCase(warpName)) {
                player.sendMessage(ChatColor.RED + "That warp already exist.");
                return;
            }
        }
        // New warps are stored under the upper-cased name and have no location until setWarp is
        // called.
        loadedWarp.put(warpName.toUpperCase(), new WarpObject(player, warpName, null));
        player.sendMessage(ChatColor.GREEN + "Warp " + "'" + ChatColor.GRAY + warpName + ChatColor.GREEN + "' has been created.");
    }

    /**
     * Validating if a warp exist and acts according to results
     * @param player in warp class
     * @param warpName the name of the warp you wish to set
     */
    @Override
    public void setWarp(Player player, String warpName) {
        for(String warp: loadedWarp.keySet()) {
            if(warp.equalsIgnoreCase(warpName)) {
                if(loadedWarp.containsKey(warp)) {
                // The original creator is kept when the location is replaced; only the location
                // comes from the player running the command.
                Player creator = loadedWarp.get(warp).getCreator();
                // The entry is replaced under the key it is stored with.
                loadedWarp.put(warp, new WarpObject(creator, warpName, player.getLocation()));
                player.sendMessage(ChatColor.GREEN + "Warp " + "'" + ChatColor.GRAY + warpName + ChatColor.GREEN + "' has been set.");
                return;
                } else {
                    player.sendMessage(ChatColor.RED + "You need to create a warp before you can set a warp.");
                }
            }
        }
        player.sendMessage(ChatColor.RED + "Incorrect warp.");
    }

    /**
     * Executing the removal of a warp if warp exist
     * @param player in warp class
     * @param warpName name of the warp you wish to remove
     */
    @Override
    public void removeWarp(Player player, String warpName) {
        for(String warp: loadedWarp.keySet()) {
            if(warp.equalsIgnoreCase(warpName)) {
                // The config path uses the stored key, so it keeps the case the warp was saved or
                // loaded with.
                config.set("Warps." + warp, null);
                loadedWarp.remove(warp);
                player.sendMessage(ChatColor.RED + "Warp " + "'" + ChatColor.GRAY +  warp + ChatColor.GREEN + "' has been removed.");
                return;
            }
        }
        player.sendMessage(ChatColor.RED + "Warp " + "'" + ChatColor.GRAY + warpName + ChatColor.RED + "' does not exist in our database.");
    }

    /**
     * Clear all warps data by removing all data from the warp hashmap and the config
     */
    @Override
    public void clearWarp() {
        loadedWarp.clear();
        config.set("Warps", null);
    }

    /**
     * Save all warps data at once into the config
     */
    @Override
    public void saveWarps() {
        // Removed and cleared warps are already gone from the config, so saving with no warps
        // left writes their removal.
        if(loadedWarp.size() == 0) {
            System.out.print(ChatColor.RED + "No warp-data to save.");
        } else {
            for(Map.Entry<String, WarpObject> warp: loadedWarp.entrySet()) {
                // A warp created but never set has no location to save; one loaded in a world that
                // is not loaded keeps what the file holds.
                if(warp.getValue().getWarpLocation() == null || warp.getValue().getWarpLocation().getWorld() == null) {
                    continue;
                }
                // The creator is saved by name only. On load, the name is turned back into a
                // player; a creator offline then is null, and the name already in the file stays.
                if(warp.getValue().getCreator() != null) {
                    config.set("Warps." + warp.getKey() + ".Creator", warp.getValue().getCreator().getName());
                }
                config.set("Warps." + warp.getKey() + ".Location.X", warp.getValue().getWarpLocation().getX());
                config.set("Warps." + warp.getKey() + ".Location.Y", warp.getValue().getWarpLocation().getY());
                config.set("Warps." + warp.getKey() + ".Location.Z", warp.getValue().getWarpLocation().getZ());
                config.set("Warps." + warp.getKey() + ".Location.Pitch", warp.getValue().getWarpLocation().getPitch());
                config.set("Warps." + warp.getKey() + ".Location.Yaw", warp.getValue().getWarpLocation().getYaw());
                config.set("Warps." + warp.getKey() + ".Location.World", warp.getValue().getWarpLocation().getWorld().getName());
            }
        }
        config.save();
    }

    /**
     * Load all existing warps into the program
     */
    private void loadWarps() {
        Object object = config.get("Warps");
        // If the "Warps" section is missing or is not a section, nothing is loaded and the map
        // stays empty.
        if(!(object instanceof MemorySection)) {
            return;
        }
        MemorySection section = (MemorySection) object;
        Set<String> keys = section.getKeys(false);
        for(String id: keys) {
            double x = config.getDouble("Warps." + id + ".Location.X");
            double y = config.getDouble("Warps." + id + ".Location.Y");
            double z = config.getDouble("Warps." + id + ".Location.Z");
            float pitch = config.getFloat("Warps." + id + ".Location.Pitch");
            float yaw = config.getFloat("Warps." + id + ".Location.Yaw");
            String world = config.getString("Warps." + id  + ".Location.World");
            String creator = config.getString("Warps." + id + ".Creator");
            // Bukkit.getPlayer looks up online players by name. When the server starts, the
            // creator is usually offline, so this is often null.
            Player player = Bukkit.getPlayer(creator);
            // If the stored world is not loaded, the world here is null. The four-argument
            // constructor leaves pitch and yaw at zero, so they are set just below.
            Location loc = new Location(Bukkit.getWorld(world), x, y, z);
            loc.setPitch(pitch);
            loc.setYaw(yaw);
            // Loaded warps keep the key exactly as it appears in the file. They are not
            // upper-cased.
            loadedWarp.put(id, new WarpObject(player, id, loc));
        }
    }
}
