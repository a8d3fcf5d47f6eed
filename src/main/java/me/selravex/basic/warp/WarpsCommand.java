/*
 * Handles the warps command for players: the first argument picks a subcommand, matched regardless
 * of case, and the second is the warp name passed to the plugin's warp manager. Console senders
 * are refused, a bare command prints usage, and a missing name prints that subcommand's usage
 * line.
 */
package me.selravex.basic.warp;

import java.util.List;

import me.selravex.basic.BasicPlugin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpsCommand implements CommandExecutor{

    private BasicPlugin plugin;

    public WarpsCommand(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can execute this command.");
            // Returning true marks the command as handled, so Bukkit adds no usage text of its
            // own.
            return true;
        }
        Player player = (Player) sender;
        // With no arguments, the usage list is shown.
        if(args.length == 0) {
            player.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
            player.sendMessage(ChatColor.GREEN + "Warps");
            player.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
            player.sendMessage(ChatColor.GREEN + "/warps create <warpName>");
            player.sendMessage(ChatColor.GREEN + "/warps set <warpName>");
            player.sendMessage(ChatColor.GREEN + "/warps remove <warpName>");
            player.sendMessage(ChatColor.GREEN + "/warps clear");
            player.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
            return true;
        }

        if(args[0].equalsIgnoreCase("create")) {
            if(args.length < 2) {
                player.sendMessage(ChatColor.RED + "/warps create <warpName>");
                return true;
            }
            String warpName = args[1];
            // The manager only adds the warp in memory without a location; nothing reaches the
            // file until saveWarps runs.
            plugin.getWarpManager().createWarp(player, warpName);
            return true;
        }
        if(args[0].equalsIgnoreCase("set")) {
            if(args.length < 2) {
                player.sendMessage(ChatColor.RED + "/warps set <warpName>");
                return true;
            }
            String warpName = args[1];
            // The warp takes the player's current location.
            plugin.getWarpManager().setWarp(player, warpName);
            return true;
        }
        if(args[0].equalsIgnoreCase("remove")) {
            if(args.length < 2) {
                player.sendMessage(ChatColor.RED + "/warps remove <warpName>");
                return true;
            }
            String warpName = args[1];
            plugin.getWarpManager().removeWarp(player, warpName);
            return true;
        }
        if(args[0].equalsIgnoreCase("clear")) {
            // Every warp is dropped from memory and from the config's Warps section, with no
            // confirmation step.
            plugin.getWarpManager().clearWarp();
            player.sendMessage(ChatColor.RED + "All warps have been cleared.");
            return true;
        }
        if(args[0].equalsIgnoreCase("list")) {
            List<String> warps = plugin.getWarpManager().getWarps();
            // The names print in List form, for example "[SPAWN, HUB]"; warps created here are
            // stored upper-cased.
            player.sendMessage(warps.toString());
            return true;
        }
        // An unknown subcommand returns false, so Bukkit shows the command's registered usage.
        return false;
    }
}
