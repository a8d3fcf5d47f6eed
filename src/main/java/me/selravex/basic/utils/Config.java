/*
 * Ties a YamlConfiguration to its own file: the constructor loads <data folder>/<name>.yml if it
 * exists, and save() writes back to that same file. Load and save failures are logged as severe
 * instead of thrown, so callers carry on with what is in memory.
 */
package me.selravex.basic.utils;

import java.io.File;
import java.util.logging.Level;

import me.selravex.basic.BasicPlugin;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YamlConfiguration kept in <data folder>/<name>.yml, loaded when it is built.
 */
public class Config extends YamlConfiguration
{
    private final BasicPlugin plugin;
    private final File file;

    public Config(BasicPlugin plugin, String name)
    {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        // A missing file is not an error; the configuration simply starts empty.
        if (file.exists())
        {
            try
            {
                load(file);
            }
            catch (Exception ex)
            {
                plugin.getLogger().log(Level.SEVERE, "Could not load " + file, ex);
            }
        }
    }

    public void save()
    {
        try
        {
            save(file);
        }
        catch (Exception ex)
        {
            plugin.getLogger().log(Level.SEVERE, "Could not save " + file, ex);
        }
    }

    public float getFloat(String path)
    {
        // Reads the value as a double and narrows it to the nearest float.
        return (float) getDouble(path);
    }
}
