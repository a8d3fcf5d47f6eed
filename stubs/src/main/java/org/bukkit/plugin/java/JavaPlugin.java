// Stand-in for the Bukkit API: a plugin's main class, loaded from its jar's plugin.yml, with its data folder, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader loader;
    private FileConfiguration config;
    private boolean enabled;

    /** Reads plugin.yml from the jar (or folder), creates its main class and gives it plugins/<name>/ as data folder. */
    public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        PluginDescriptionFile description;
        // A jar without plugin.yml fails here with a NullPointerException, where Bukkit reports an
        // invalid description.
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
        plugin.loader = loader;
        plugin.description = description;
        plugin.dataFolder = new File(pluginsFolder, description.getName());
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Object usage = entry.getValue().get("usage");
            // A missing usage becomes an empty string; Bukkit's default usage is a slash followed
            // by the command name.
            command.setUsage(usage == null ? "" : usage.toString());
            plugin.commands.put(entry.getKey().toLowerCase(), command);
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Enables or disables the plugin; an error in onEnable or onDisable is logged, as the server does. */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        try {
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        } catch (Throwable ex) {
            getLogger().log(Level.SEVERE, "Error occurred while " + (enabled ? "enabling " : "disabling ") + getName(), ex);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        // A plain logger named after the plugin; Bukkit's plugin logger prefixes messages with the
        // plugin name.
        return Logger.getLogger(getName());
    }

    public PluginCommand getCommand(String name) {
        // Finds only this plugin's plugin.yml commands by lower-cased name; Bukkit also matches
        // aliases and the plugin-prefixed form.
        return commands.get(name.toLowerCase());
    }

    /** config.yml of the data folder, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            URL defaults = loader.findResource("config.yml");
            if (defaults != null) {
                try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
                    config.setDefaults(YamlConfiguration.loadConfiguration(reader));
                } catch (IOException ex) {
                    getLogger().log(Level.SEVERE, "Could not read the default config.yml", ex);
                }
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException ex) {
            getLogger().log(Level.SEVERE, "Could not save config.yml", ex);
        }
    }
}
