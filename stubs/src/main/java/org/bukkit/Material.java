// Stand-in for the Bukkit API: the block and item types, with their 1.7.10 ids, that the plugin and its items.csv name.
package org.bukkit;

/**
 * Only these types exist; other names or ids find none, unlike Bukkit.
 */
public enum Material {
    AIR(0, false), STONE(1, true), GRASS(2, true), DIRT(3, true), COBBLESTONE(4, true), WOOD(5, true),
    BEDROCK(7, true), WATER(9, false), SAND(12, true), GRAVEL(13, true), LOG(17, true), GLASS(20, true),
    WOOL(35, true), TNT(46, true), OBSIDIAN(49, true), TORCH(50, false), CHEST(54, true), DIAMOND_BLOCK(57, true),
    WORKBENCH(58, true), PACKED_ICE(174, true), APPLE(260), BOW(261, 1), ARROW(262), DIAMOND(264),
    IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267, 1), DIAMOND_SWORD(276, 1), DIAMOND_PICKAXE(278, 1),
    STICK(280), BREAD(297), DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(311, 1), DIAMOND_LEGGINGS(312, 1),
    DIAMOND_BOOTS(313, 1), GOLDEN_APPLE(322), BOOK(340), COMPASS(345), WATCH(347), INK_SACK(351),
    COOKED_BEEF(364), ENDER_PEARL(368, 16), POTION(373, 1), EXP_BOTTLE(384), BOOK_AND_QUILL(386, 1);

    private final int id;
    private final int maxStack;
    private final boolean solid;

    Material(int id, boolean solid) {
        this(id, 64, solid);
    }

    Material(int id) {
        this(id, 64, false);
    }

    Material(int id, int maxStack) {
        this(id, maxStack, false);
    }

    Material(int id, int maxStack, boolean solid) {
        this.id = id;
        this.maxStack = maxStack;
        this.solid = solid;
    }

    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public boolean isBlock() {
        return id < 256;
    }

    public boolean isSolid() {
        return solid;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
