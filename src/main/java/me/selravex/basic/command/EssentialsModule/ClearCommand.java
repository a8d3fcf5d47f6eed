/*
 * Takes the sender as the target when no name is given, or else the named online player. It then
 * wipes that player's inventory and armour and confirms to the sender.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Empties the inventory and armour of the sender, or of the named online player.
 */
public class ClearCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The console can only use the form with a name, because the no-name form clears the
		// sender.
		if(args.length == 0 && !(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player target = args.length == 0 ? (Player)sender : Bukkit.getPlayer(args[0]);
		if(target == null) {
			sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
			return true;
		}
		
		target.getInventory().clear();
		target.getInventory().setArmorContents(null);
		// The confirmation goes to the sender, not the target, so a cleared player gets no
		// message.
		sender.sendMessage(ColourUtil.colour("&eCleared the inventory of &6" + target.getName() + "&e."));
		return true;
	}
}
