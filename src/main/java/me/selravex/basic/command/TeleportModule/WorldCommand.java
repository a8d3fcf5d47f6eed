/*
 * Looks a world up by name, teleports the sending player to that world's spawn location and then
 * tells them. Console senders, a missing name and an unknown world are refused.
 */
package me.selravex.basic.command.TeleportModule;

import me.selravex.basic.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the spawn of a world.
 */
public class WorldCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Configuration.NOT_A_PLAYER);
            return true;
        }
        if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Usage: /world <name>");
            return true;
        }

        // Bukkit.getWorld gives null for a name with no loaded world, which is the not-found case.
        World world = Bukkit.getWorld(args[0]);
        if (world == null) {
            sender.sendMessage(ChatColor.RED + "World '" + args[0] + "' not found.");
            return true;
        }

        ((Player) sender).teleport(world.getSpawnLocation());
        sender.sendMessage(Configuration.TELEPORT_MSG);
        return true;
    }
}
