package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Shows the ping the server holds for the sender, or for the named online player.
 */
public class PingCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// A console must name a target, since it has no ping of its own.
		if(args.length == 0 && !(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		// With no name the sender is the target; a name must belong to an online player.
		Player target = args.length == 0 ? (Player)sender : Bukkit.getPlayer(args[0]);
		if(target == null) {
			sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
			return true;
		}
		
		// Reads the v1_7_R4 server handle, as HealCommand ties itself to that build.
		sender.sendMessage(ColourUtil.colour("&6" + target.getName() + "&e's ping: &6" + ((CraftPlayer) target).getHandle().ping + "ms"));
		return true;
	}
}
