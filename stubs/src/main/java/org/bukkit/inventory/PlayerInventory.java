// Stand-in for the Bukkit API: a player's 36 slots, armour and held item.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public PlayerInventory() {
        super(36);
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOf(armor, armor.length);
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4);
    }

    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    /**
     * Takes any slot; Bukkit throws for one outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
