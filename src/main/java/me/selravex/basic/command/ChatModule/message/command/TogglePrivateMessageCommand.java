/*
 * Flips whether a player accepts private messages and tells the player the new setting. The state
 * is kept in the plugin's MessageManager and keyed by Player, not stored on the Profile. Only
 * players may run it, and extra arguments print the usage line and return false.
 */
package me.selravex.basic.command.ChatModule.message.command;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.command.ChatModule.message.MessageManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TogglePrivateMessageCommand implements CommandExecutor {

	private BasicPlugin plugin;

	public TogglePrivateMessageCommand(BasicPlugin main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only player can execute this command,");
			return true;
		}

		MessageManager msg = plugin.getMessageManager();

		Player player = (Player) sender;
		if (args.length == 0) {
			// Reads the current setting and writes its opposite, so each run with no arguments
			// alternates between Off and On.
			if (msg.getPrivateMessage(player)) {
				msg.setPrivateMessage(player, false);
				player.sendMessage(ChatColor.YELLOW + "Private messages " + ChatColor.RED + "Off.");
			} else {
				msg.setPrivateMessage(player, true);
				player.sendMessage(ChatColor.YELLOW + "Private messages " + ChatColor.GREEN + "On.");
			}
			return true;
		}

		player.sendMessage(ChatColor.RED + "Usage: /privatemessage");
		return false;
	}

}
