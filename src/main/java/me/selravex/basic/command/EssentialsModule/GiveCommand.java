/*
 * Gives an item looked up in the plugin's item database to a named online player, then broadcasts
 * the gift as an admin command message. With two arguments the player gets one stack of the item's
 * max stack size, and a third argument sets the count instead. No sender-type or permission check
 * is made here, so the console can run it as well.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveCommand implements CommandExecutor {
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
		
		// Stays empty when no amount argument is given, so the broadcast then reads like "gave
		// himself , <item>".
		String amount = "";
		
		if(args.length < 2) {
			sender.sendMessage(ChatColor.RED + "Usage: /give <player> <item> <amount>");
			return true;
		}
		
		Player player = Bukkit.getPlayer(args[0]);
		
		if(player == null) {
			sender.sendMessage(ChatColor.RED + "Player doesn't exist.");
			return true;
		}
		
		if(BasicPlugin.getPlugin().getItemDb().getItem(args[1]) == null) {
			sender.sendMessage(ChatColor.RED + "Item or ID not found.");
			return true;
		}
				
		if(args.length == 2) {
			// addItem returns the items that did not fit, so a non-empty result means part of the
			// stack was not added, and this is reported as a full inventory.
			if(!player.getInventory().addItem(BasicPlugin.getPlugin().getItemDb().getItem(args[1], BasicPlugin.getPlugin().getItemDb().getItem(args[1]).getMaxStackSize())).isEmpty()) {
				sender.sendMessage(ChatColor.RED + "Your inventory is full.");
				return true;
			}	
		}
		else {
			int count;
			try {
				// A non-numeric amount such as "ten" throws NumberFormatException and falls back
				// to the usage line without giving anything.
				count = Integer.parseInt(args[2]);
			} catch(NumberFormatException ex) {
				sender.sendMessage(ChatColor.RED + "Usage: /give <player> <item> <amount>");
				return true;
			}
			if(!player.getInventory().addItem(BasicPlugin.getPlugin().getItemDb().getItem(args[1], count)).isEmpty()) {
				sender.sendMessage(ChatColor.RED + "Your inventory is full.");
				return true;
			}else{
				amount = args[2];
			}
		}
		
		if(player.getName() == sender.getName()) {
			Command.broadcastCommandMessage(sender, ChatColor.YELLOW + sender.getName() + " gave himself " + amount + ", " + BasicPlugin.getPlugin().getItemDb().getName(BasicPlugin.getPlugin().getItemDb().getItem(args[1])), true);
			return true;
		}
		else{
			Command.broadcastCommandMessage(sender, ChatColor.YELLOW + sender.getName() + " gave " + player.getName() + " " + amount + ", " + BasicPlugin.getPlugin().getItemDb().getName(BasicPlugin.getPlugin().getItemDb().getItem(args[1])), true);
			return true;				
		}
	}
}
