/*
 * Lets a player with the command.information permission replace their own armour and inventory
 * with those of another online player named in the first argument. The checks run in order: sender
 * is a player, permission, argument present, target found.
 */
package me.selravex.basic.command.EssentialsModule;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CopyInvCommand implements CommandExecutor, Listener {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
		   sender.sendMessage(ChatColor.RED + "Only player's can do this command.");
		   return true;
		}
		Player p = (Player)sender;
		if(!p.hasPermission("command.information")) { 
			p.sendMessage(ChatColor.RED + "You cannot execute this command.");
			return true;
		}
		
		if(args.length == 0) {
			sender.sendMessage("§cUsage: /copyinv <player>");
			return true;
		}
		
		// Bukkit.getPlayer only finds online players, so an offline name returns null and reaches
		// the not-found message.
		Player t = Bukkit.getPlayer(args[0]);
		
		if(t == null || !t.hasPlayedBefore()) {
			p.sendMessage(ChatColor.GOLD + "Player '" + ChatColor.WHITE + args[0] + ChatColor.GOLD + "' not found.");
			return true;
		}
		
		if(t.isOnline()) {
			// Armour is set first and then the main contents, each replacing the sender's items
			// outright, so anything the sender was holding is lost.
			p.getInventory().setArmorContents(t.getInventory().getArmorContents());
			p.getInventory().setContents(t.getInventory().getContents());
			p.sendMessage(ChatColor.GREEN + "Items have been copied over to your inventory.");
		}
		return true;
	}
}
