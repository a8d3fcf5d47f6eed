/*
 * Opens a named online player's inventory in the sending player's view. Console senders and
 * missing or offline names get an error instead.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens an online player's inventory for the sender.
 */
public class InvSeeCommand implements CommandExecutor {
	
	private final BasicPlugin plugin;
	
	public InvSeeCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player player = (Player)sender;
		if(args.length == 0) {
			player.sendMessage(ChatColor.RED + "Usage: /invsee <player>");
			return true;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			player.sendMessage(Configuration.PLAYER_NOT_ONLINE);
			return true;
		}
		
		// The view shows the target's own inventory object rather than a snapshot, so items moved
		// in it also move in the target's inventory.
		player.openInventory(target.getInventory());
		return true;
	}
}
