/*
 * Looks up a named online player, flips their frozen state in the freeze manager, and tells both
 * the sender and the target the result. Any sender, the console included, can run it. A missing or
 * offline name gets an error.
 */
package me.selravex.basic.freeze.command;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.freeze.FreezeManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Freezes an online player, or unfreezes a frozen one.
 */
public class FreezeCommand implements CommandExecutor {
    private BasicPlugin plugin;

    public FreezeCommand(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Usage: /freeze <player>");
            return true;
        }

        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
            return true;
        }

        FreezeManager freezeManager = plugin.getFreezeManager();
        // The new state is the opposite of the current one, so running the command twice on the
        // same player freezes and then unfreezes them.
        boolean freeze = !freezeManager.getFreeze(target);
        freezeManager.freezePlayer(target, freeze);
        sender.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.GRAY + (freeze ? " has been frozen." : " has been unfrozen."));
        // A player who freezes themselves gets both the sender line and this target line.
        target.sendMessage(freeze ? ChatColor.RED + "You have been frozen." : ChatColor.GREEN + "You have been unfrozen.");
        return true;
    }
}
