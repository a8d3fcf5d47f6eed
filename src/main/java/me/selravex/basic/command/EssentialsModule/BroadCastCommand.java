/*
 * Joins the arguments, turns their colour codes into colours and broadcasts the result after the
 * configured prefix. Any sender may use it, the console included.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends the coloured message, behind the broadcast prefix, to every player.
 */
public class BroadCastCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /broadcast <message>");
			return true;
		}
		
		// Only the joined text goes through ColourUtil. The prefix is sent exactly as stored in
		// Configuration.
		Bukkit.broadcastMessage(Configuration.BC_PREFIX + ColourUtil.colour(StringUtils.join(args, ' ')));
		return true;
	}
}
