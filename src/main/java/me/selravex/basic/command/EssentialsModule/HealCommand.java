/*
 * Heals the sending player to their maximum health when given no arguments, or every online player
 * when given the argument "all", and each healed player gets a chat notice. Console senders get
 * the configured not-a-player message.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}

		Player player = (Player)sender;
		if(args.length == 0) {
			player.setHealth(player.getMaxHealth());
			player.sendMessage(ColourUtil.colour("&eYou have been healed."));
			return true;
		}
		//if the command was /heal all
		if(args[0].equalsIgnoreCase("all")) {
			// The sender's confirmation goes out before the loop, and because the sender is online
			// they are also healed and told by name.
			player.sendMessage(ColourUtil.colour("&aYou have healed everyone on the server."));
			for(Player online : Bukkit.getOnlinePlayers()) {
				online.setHealth(online.getMaxHealth());
				online.sendMessage(ColourUtil.colour("&eYou have been healed by " + player.getName()));
			}
			return true;
		}
				
		return false;
	}
}
