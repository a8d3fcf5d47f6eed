package me.selravex.basic.utils.itemdb;

import org.bukkit.inventory.ItemStack;

public interface ItemDb
{
    /**
     * An item by name or by numeric id ("id" or "id:data"), one of it; null when unknown.
     */
    ItemStack getItem(String id);

    /**
     * The same lookup with the stack size set to amount; null when unknown.
     */
    ItemStack getItem(String id, int amount);

    String getName(ItemStack item);
}
