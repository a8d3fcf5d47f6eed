/*
 * Handles /warp for players. Console senders and a missing warp name get a red message; otherwise
 * the first argument goes to the warp manager, which does the teleport. It always returns true, so
 * Bukkit never prints the command's usage text.
 */
package me.selravex.basic.warp;

import me.selravex.basic.BasicPlugin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor{

    private BasicPlugin plugin;

    public WarpCommand(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Teleports the player to the named warp; the warp manager answers for a wrong name.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can execute this command.");
            return true;
        }
        if(args.length == 0) {
            sender.sendMessage(ChatColor.RED + "/warp <warpName>");
            return true;
        }
        // Any arguments after the warp name are ignored.
        plugin.getWarpManager().getWarpTeleport((Player) sender, args[0]);
        return true;
    }
}
