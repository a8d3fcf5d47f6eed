/*
 * Checks that a player sent /message with a target and some text. It then hands the sender, the
 * looked-up target and the joined text to the message manager.
 */
package me.selravex.basic.command.ChatModule.message.command;

import me.selravex.basic.BasicPlugin;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a private message through the message manager, which answers for an offline target.
 */
public class MessageCommand implements CommandExecutor {

	private BasicPlugin plugin;

	public MessageCommand(BasicPlugin main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only player can execute this command,");
			return true;
		}

		Player player = (Player) sender;
		// At least two arguments are needed: the target name and one word of text.
		if (args.length < 2) {
			player.sendMessage(ChatColor.RED + "Usage: /message <player> <message>");
			return true;
		}

		// Bukkit.getPlayer gives null for a name that is not online, and that null is passed on as
		// is. Words from index 1 on are joined by single spaces, so [Bob, hi, there] sends "hi
		// there".
		plugin.getMessageManager().send(player, Bukkit.getPlayer(args[0]), StringUtils.join(args, ' ', 1, args.length));
		return true;
	}

}
