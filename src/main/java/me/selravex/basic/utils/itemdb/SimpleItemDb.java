/*
 * Resolves item names to ItemStacks through a table read once from items.csv at construction. ids
 * maps each lower-cased name to "id:data", and names maps "id:data" back to a name. getItem falls
 * back to parsing the text as a numeric id, and getName falls back to the material name.
 */
package me.selravex.basic.utils.itemdb;

import java.util.HashMap;
import java.util.Map;

import me.selravex.basic.BasicPlugin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Item names from items.csv, one "name,id,data" a line.
 */
public class SimpleItemDb implements ItemDb
{
    /**
     * Name to "id:data"; a later line with the same name overwrites an earlier one.
     */
    private final Map<String, String> ids = new HashMap<>();
    /**
     * putIfAbsent keeps the first name listed for each id:data.
     */
    private final Map<String, String> names = new HashMap<>();

    public SimpleItemDb(BasicPlugin plugin)
    {
        // ManagedFile copies items.csv into the data folder, which does not exist yet on a first
        // start.
        plugin.getDataFolder().mkdirs();
        for (String line : new ManagedFile("items.csv", plugin).getLines())
        {
            String[] parts = line.trim().toLowerCase().split(",");
            // Lines with fewer than three comma-separated fields are skipped; any extra fields are
            // ignored.
            if (line.startsWith("#") || parts.length < 3)
            {
                continue;
            }
            ids.put(parts[0], parts[1] + ":" + parts[2]);
            names.putIfAbsent(parts[1] + ":" + parts[2], parts[0]);
        }
    }

    @Override
    public ItemStack getItem(String id)
    {
        String key = ids.get(id.toLowerCase());
        // A known name gives its stored key, "351:10" is used as given, and a bare "1" becomes
        // "1:0" for data value zero.
        String[] parts = (key != null ? key : id.contains(":") ? id : id + ":0").split(":");
        try
        {
            Material material = Material.getMaterial(Integer.parseInt(parts[0]));
            // An unknown numeric id gives a null material and so null; non-numeric text fails to
            // parse and also gives null.
            return material == null ? null : new ItemStack(material, 1, Short.parseShort(parts[1]));
        }
        catch (NumberFormatException ex)
        {
            return null;
        }
    }

    @Override
    public ItemStack getItem(String id, int amount)
    {
        ItemStack item = getItem(id);
        if (item != null)
        {
            item.setAmount(amount);
        }
        return item;
    }

    @Override
    public String getName(ItemStack item)
    {
        // For example, a stack of type id 351 with durability 10 looks up "351:10".
        String name = names.get(item.getType().getId() + ":" + item.getDurability());
        return name != null ? name : item.getType().name().toLowerCase();
    }
}
