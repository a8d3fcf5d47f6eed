// Stand-in for the Bukkit API: a command from a plugin's plugin.yml, run through its executor.
package org.bukkit.command;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
    private final JavaPlugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, JavaPlugin plugin) {
        super(name);
        this.plugin = plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Checks the permission, runs the executor and sends the usage when it returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No check that the plugin is enabled, unlike Bukkit, which refuses commands of a disabled
        // plugin.
        if (getPermission() != null && !sender.hasPermission(getPermission())) {
            sender.sendMessage(getPermissionMessage());
            return true;
        }
        boolean handled;
        try {
            handled = executor != null && executor.onCommand(sender, this, label, args);
        } catch (Throwable ex) {
            plugin.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", ex);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
        if (!handled && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return handled;
    }
}
