/*
 * Shows a player how many players are online, framed between two struck-through divider lines.
 * Console senders are refused, and any argument returns false.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListCommand implements CommandExecutor {
	
	
	private final BasicPlugin plugin;
	
	public ListCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		final Player player = (Player)sender; 
		
		// Returning false here makes Bukkit show the command's usage text from the plugin
		// description.
		if(args.length != 0)
			return false;
				
		player.sendMessage(ColourUtil.colour("&6&m-------------------------------------------"));
		player.sendMessage(ColourUtil.colour(""));
		// In this API getOnlinePlayers returns an array, so its length is the count. The blank
		// lines before and after it are only spacing.
		player.sendMessage(ColourUtil.colour(" &7- &eThere are &6&l" + Bukkit.getOnlinePlayers().length + " &eplayers connected."));
		player.sendMessage(ColourUtil.colour(""));
		player.sendMessage(ColourUtil.colour("&6&m-------------------------------------------"));
		return true;
	}
}
