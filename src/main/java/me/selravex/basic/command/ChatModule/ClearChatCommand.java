/*
 * Handles chat clearing: with no arguments it prints usage. Otherwise it pushes blank lines to
 * every online player, joins the arguments into a reason, announces the clear through Bukkit's
 * command broadcast, and logs a configured message to the console.
 */
package me.selravex.basic.command.ChatModule;

import java.util.Arrays;

import me.selravex.basic.Configuration;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {

    /**
     * 101 empty lines are sent to each player to push earlier lines out of view.
     */
    private static final String[] CLEAR_MESSAGE = new String[101];

    static {
        Arrays.fill(CLEAR_MESSAGE, "");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
       if (args.length == 0) {
           sender.sendMessage(ChatColor.RED + "Usage: /clearchat <reason>");
       } else {
           String reason = "";

           for (Player online : Bukkit.getOnlinePlayers()) {
               online.sendMessage(CLEAR_MESSAGE);
           }

           // Each argument is followed by one space, so the arguments spam and again give "spam
           // again " with a trailing space.
           for (int i = 0; i < args.length; i++) {
               reason += args[i] + " ";
           }

           // Turns & colour codes typed by the sender into section-sign codes, so they render in
           // both outputs below.
           reason = reason.replace("&", "§");

           Command.broadcastCommandMessage(sender, ChatColor.YELLOW + "Cleared in-game chat for: " + reason, true);

           Bukkit.getConsoleSender().sendMessage(
                   Configuration.CLEAR_CHAT_MSG
                           .replace("%player%", sender.getName())
                           .replace("%reason%", reason));
       }

        // Returns true in both branches, so Bukkit never shows the command's registered usage
        // text.
        return true;
    }
}
