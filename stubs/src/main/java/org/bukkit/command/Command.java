// Stand-in for the Bukkit API: a command with its name, permission and usage.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public abstract class Command {
    private final String name;
    private String permission;
    private String permissionMessage;
    private String usage = "";

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public Command setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
        return this;
    }

    public String getUsage() {
        return usage;
    }

    public Command setUsage(String usage) {
        this.usage = usage;
        return this;
    }

    /** Tells the sender (when asked) and, as "[name: message]", the other operators and the console. */
    public static void broadcastCommandMessage(CommandSender source, String message, boolean sendToSource) {
        if (sendToSource) {
            source.sendMessage(message);
        }
        String notice = ChatColor.GRAY + "" + ChatColor.ITALIC + "[" + source.getName() + ": " + ChatColor.stripColor(message) + "]";
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Operators are picked here, where Bukkit picks those holding the administrative
            // broadcast permission, which operators hold by default.
            if (player.isOp() && player != source) {
                player.sendMessage(notice);
            }
        }
        if (source != Bukkit.getConsoleSender()) {
            Bukkit.getConsoleSender().sendMessage(notice);
        }
    }
}
