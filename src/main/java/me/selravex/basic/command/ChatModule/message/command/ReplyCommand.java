/*
 * Checks that a player sent /reply with some text and hands the joined words to the message
 * manager, which picks the recipient.
 */
package me.selravex.basic.command.ChatModule.message.command;

import me.selravex.basic.BasicPlugin;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Replies to the sender's last private message partner.
 */
public class ReplyCommand implements CommandExecutor {

	private BasicPlugin plugin;

	public ReplyCommand(BasicPlugin main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only player can execute this command,");
			return true;
		}

		Player player = (Player) sender;
		if (args.length == 0) {
			player.sendMessage(ChatColor.RED + "Usage: /reply <message>");
			return true;
		}

		// No target name is given here, so every argument is part of the message: [see, you]
		// becomes "see you".
		plugin.getMessageManager().reply(player, StringUtils.join(args, ' '));
		return true;
	}

}
