// Stand-in for the Bukkit API: a world holding the blocks set in it, air everywhere else.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks, x + "," + y + "," + z);
    }

    /**
     * Fixed here; Bukkit returns the world's own spawn.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    /** One above the highest block that is not air at x/z, or 0 in an empty column. */
    public int getHighestBlockYAt(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (getBlockAt(x, y, z).getType() != Material.AIR) {
                return y + 1;
            }
        }
        return 0;
    }
}
