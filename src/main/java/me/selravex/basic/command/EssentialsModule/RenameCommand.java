/*
 * Requires a player holding an item. It joins the arguments into a coloured name, writes it as the
 * item's display name and echoes it back.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Sets the display name of the item in hand; '&' codes in the name are coloured.
 */
public class RenameCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player player = (Player)sender;
		if(args.length == 0) {
			player.sendMessage(ChatColor.RED + "Usage: /rename <name>");
			return true;
		}
		
		ItemStack item = player.getItemInHand();
		if(item == null || item.getType() == Material.AIR) {
			player.sendMessage(ChatColor.RED + "You must hold an item.");
			return true;
		}
		
		String name = ColourUtil.colour(StringUtils.join(args, ' '));
		// getItemMeta hands back a copy, so the new name only reaches the item through
		// setItemMeta.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		// &r resets formatting, so the name shows in its own colours rather than in the yellow
		// before it.
		player.sendMessage(ColourUtil.colour("&eRenamed your item to &r" + name + "&e."));
		return true;
	}
}
