/*
 * Refills a player's hunger bar and saturation and tells them so. The console is refused.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Fills the sender's food and saturation.
 */
public class EatCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player player = (Player)sender;
		// 20 is a full food bar in Minecraft. Saturation is set to the same 20, the most it can
		// hold with a full bar.
		player.setFoodLevel(20);
		player.setSaturation(20F);
		player.sendMessage(ColourUtil.colour("&eYou have been fed."));
		return true;
	}
}
