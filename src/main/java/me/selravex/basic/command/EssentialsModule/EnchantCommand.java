/*
 * Checks the sender, the arguments and the held item, then looks the enchantment up by name. It
 * parses the level and applies the enchantment to the held item.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Enchants the item in hand by the enchantment's Bukkit name, at any level.
 */
public class EnchantCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player player = (Player)sender;
		if(args.length < 2) {
			player.sendMessage(ChatColor.RED + "Usage: /enchant <enchantment> <level>");
			return true;
		}
		
		ItemStack item = player.getItemInHand();
		if(item == null || item.getType() == Material.AIR) {
			player.sendMessage(ChatColor.RED + "You must hold an item.");
			return true;
		}
		
		// Names are Bukkit's enchantment names and are upper-cased first, so "damage_all" finds
		// DAMAGE_ALL. In-game names such as "sharpness" do not match and give null.
		Enchantment enchantment = Enchantment.getByName(args[0].toUpperCase());
		if(enchantment == null) {
			player.sendMessage(ChatColor.RED + "Enchantment '" + args[0] + "' not found.");
			return true;
		}
		
		int level;
		try {
			// Anything that is not a whole int, such as "5a" or a value beyond the int range,
			// lands in the catch.
			level = Integer.parseInt(args[1]);
		} catch(NumberFormatException ex) {
			player.sendMessage(ChatColor.RED + "The level must be a number.");
			return true;
		}
		
		// The unsafe variant skips Bukkit's level and item-type checks, so a level such as 10 on
		// any item is applied as given.
		item.addUnsafeEnchantment(enchantment, level);
		player.sendMessage(ColourUtil.colour("&eEnchanted your item with &6" + enchantment.getName() + " " + level + "&e."));
		return true;
	}
}
