/*
 * Brings each online player other than the sending player to the sender's location and confirms to
 * the sender. The console is refused.
 */
package me.selravex.basic.command.TeleportModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports every other online player to the sender.
 */
public class TeleportAllCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Configuration.NOT_A_PLAYER);
            return true;
        }

        Player player = (Player) sender;
        for (Player online : Bukkit.getOnlinePlayers()) {
            // The sender is skipped by reference, so they are not teleported onto themselves or
            // sent the teleport message.
            if (online != player) {
                online.teleport(player.getLocation());
                online.sendMessage(Configuration.TELEPORT_MSG);
            }
        }
        player.sendMessage(ColourUtil.colour("&eTeleported everyone to you."));
        return true;
    }
}
