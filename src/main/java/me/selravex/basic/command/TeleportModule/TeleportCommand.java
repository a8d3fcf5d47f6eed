/*
 * Moves one player to another. With one name, the sender goes to that player; with two, the first
 * named player goes to the second. The moved player always gets the teleport message, and the
 * sender gets a summary only when they moved someone else.
 */
package me.selravex.basic.command.TeleportModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to a player, or with two names the first player to the second.
 */
public class TeleportCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Usage: /teleport <player> [target]");
            return true;
        }
        if (args.length == 1 && !(sender instanceof Player)) {
            sender.sendMessage(Configuration.NOT_A_PLAYER);
            return true;
        }

        Player player = args.length == 1 ? (Player) sender : Bukkit.getPlayer(args[0]);
        // Example: "/teleport A B" gives player A and target B, while "/teleport B" gives the
        // sender and target B. Names past the second are ignored.
        Player target = Bukkit.getPlayer(args[args.length == 1 ? 0 : 1]);
        // If either name is not online, the reply is the same not-online message.
        if (player == null || target == null) {
            sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
            return true;
        }

        player.teleport(target.getLocation());
        player.sendMessage(Configuration.TELEPORT_MSG);
        if (player != sender) {
            sender.sendMessage(ColourUtil.colour("&eTeleported &6" + player.getName() + " &eto &6" + target.getName() + "&e."));
        }
        return true;
    }
}
