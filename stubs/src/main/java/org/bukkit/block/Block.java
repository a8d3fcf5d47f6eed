// Stand-in for the Bukkit API: one block position of a world, read from and written to the world's blocks.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Material;

public class Block {
    private final Map<String, Material> blocks;
    private final String key;

    public Block(Map<String, Material> blocks, String key) {
        this.blocks = blocks;
        this.key = key;
    }

    public Material getType() {
        Material type = blocks.get(key);
        return type == null ? Material.AIR : type;
    }

    public void setType(Material type) {
        blocks.put(key, type);
    }
}
