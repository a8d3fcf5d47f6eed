/*
 * Pulls a named online player to the sending player's current location and tells the moved player.
 * Console senders, a missing name and an offline name are refused.
 */
package me.selravex.basic.command.TeleportModule;

import me.selravex.basic.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports an online player to the sender.
 */
public class TeleportHereCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Configuration.NOT_A_PLAYER);
            return true;
        }
        if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Usage: /teleporthere <player>");
            return true;
        }

        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
            return true;
        }

        // The cast holds because non-players returned at the first check.
        target.teleport(((Player) sender).getLocation());
        target.sendMessage(Configuration.TELEPORT_MSG);
        return true;
    }
}
