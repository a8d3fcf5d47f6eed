// Stand-in for the Bukkit API: a row of item slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    protected ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack[] getContents() {
        return Arrays.copyOf(contents, contents.length);
    }

    public void setContents(ItemStack[] items) {
        // Bukkit throws when the array is longer than the inventory; here a longer array is cut to
        // size.
        contents = Arrays.copyOf(items, contents.length);
    }

    /** Fills stacks of the same item first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                ItemStack stack = contents[slot];
                if (stack != null && stack.isSimilar(items[i])) {
                    int moved = Math.min(amount, stack.getMaxStackSize() - stack.getAmount());
                    stack.setAmount(stack.getAmount() + Math.max(moved, 0));
                    amount -= Math.max(moved, 0);
                }
            }
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                if (contents[slot] == null) {
                    int moved = Math.min(amount, items[i].getMaxStackSize());
                    contents[slot] = new ItemStack(items[i].getType(), moved, items[i].getDurability());
                    contents[slot].setItemMeta(items[i].hasItemMeta() ? items[i].getItemMeta() : null);
                    amount -= moved;
                }
            }
            if (amount > 0) {
                // The leftover keeps no meta, unlike Bukkit's, which keeps the stack's meta.
                ItemStack rest = new ItemStack(items[i].getType(), amount, items[i].getDurability());
                left.put(i, rest);
            }
        }
        return left;
    }

    public void remove(Material type) {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null && contents[slot].getType() == type) {
                contents[slot] = null;
            }
        }
    }

    public void clear() {
        Arrays.fill(contents, null);
    }
}
