/*
 * Replaces the Y of the player's own location with the highest block level in their column and
 * teleports them there. X, Z and facing are kept.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Moves the sender onto the highest block at their x and z.
 */
public class TopCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player player = (Player)sender;
		Location location = player.getLocation();
		// getLocation returns a fresh Location, so setting Y here does not move the player until
		// the teleport.
		location.setY(location.getWorld().getHighestBlockYAt(location.getBlockX(), location.getBlockZ()));
		player.teleport(location);
		player.sendMessage(Configuration.TELEPORT_MSG);
		return true;
	}
}
