/*
 * Holds the plugin reference and a Config built from the plugin and the name "profile", and
 * exposes both through getters for other code.
 */
package me.selravex.basic.data;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.utils.Config;

public class PlayerData {
    private BasicPlugin plugin;
    private Config config;

    public PlayerData(BasicPlugin plugin) {
        this.plugin = plugin;
        this.config = new Config(plugin, "profile");
    }

    public BasicPlugin getPlugin() {
        return plugin;
    }

    public Config getConfig() {
        return config;
    }
}
