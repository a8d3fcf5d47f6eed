/*
 * Looks a name or ID up in the plugin's item database and settles the amount. It adds a stack of
 * that size to the sender's inventory and reports what was given.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Puts an item into the sender's inventory: a full stack, or the given count.
 */
public class ItemCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player player = (Player)sender;
		if(args.length == 0) {
			player.sendMessage(ChatColor.RED + "Usage: /item <item> [amount]");
			return true;
		}
		
		// This first lookup checks the name and supplies the max stack size and the display name.
		// The stack actually given comes from a second lookup that includes the amount.
		ItemStack item = BasicPlugin.getPlugin().getItemDb().getItem(args[0]);
		if(item == null) {
			player.sendMessage(ChatColor.RED + "Item or ID not found.");
			return true;
		}
		
		int amount;
		try {
			// With no amount, the item's max stack size is used, for example 64 for most blocks or
			// 16 for ender pearls. A second argument that is not an int is refused.
			amount = args.length > 1 ? Integer.parseInt(args[1]) : item.getMaxStackSize();
		} catch(NumberFormatException ex) {
			player.sendMessage(ChatColor.RED + "The amount must be a number.");
			return true;
		}
		
		// addItem returns the parts it could not place, so a non-empty result means the inventory
		// ran out of room.
		if(!player.getInventory().addItem(BasicPlugin.getPlugin().getItemDb().getItem(args[0], amount)).isEmpty()) {
			player.sendMessage(ChatColor.RED + "Your inventory is full.");
			return true;
		}
		player.sendMessage(ColourUtil.colour("&eGiving &6" + amount + " &eof &6" + BasicPlugin.getPlugin().getItemDb().getName(item) + "&e."));
		return true;
	}
}
