/*
 * Takes the sender or the named online player as the target and flips whether they may fly. It
 * reports the new state to the target and, if the sender is someone else, to the sender too.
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
 * Toggles flight for the sender, or for the named online player.
 */
public class FlyCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length == 0 && !(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		Player target = args.length == 0 ? (Player)sender : Bukkit.getPlayer(args[0]);
		if(target == null) {
			sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
			return true;
		}
		
		// The new state is the opposite of the current allow-flight flag. Setting flying along
		// with it starts flight at once when enabling and ends flight when disabling.
		boolean fly = !target.getAllowFlight();
		target.setAllowFlight(fly);
		target.setFlying(fly);
		target.sendMessage(ColourUtil.colour("&6Fly&7: " + (fly ? "&atrue" : "&cfalse")));
		// This is a reference comparison: the sender gets a second line only when acting on
		// someone else.
		if(target != sender) {
			sender.sendMessage(ColourUtil.colour("&6Fly&7: " + (fly ? "&atrue" : "&cfalse") + " &7(" + target.getName() + ")"));
		}
		return true;
	}
}
