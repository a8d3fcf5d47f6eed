/*
 * Reports the server's latest TPS figure to any sender, along with a lag percentage derived from
 * it, coloured by severity. Senders holding the command's permission plus ".memory" also see the
 * processor count and JVM memory in megabytes. They get an extra warning when free memory is under
 * 250 MB.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.utils.ColourUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TpsCommand implements CommandExecutor {

	private BasicPlugin plugin;

	public TpsCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Index 0 of Spigot's TPS array is the shortest averaging window.
		double tps = plugin.getServer().spigot().getTPS()[0];
		// Lag is the shortfall from 20 ticks per second, rounded to a whole percent: 15 TPS gives
		// (1 - 0.75) * 100 = 25.
		double lag = Math.round((1.0 - (tps / 20.0)) * 100.0);

		ChatColor colour = ChatColor.GREEN;
		// The ranges are exclusive, so exactly 18.0, exactly 15.0 and anything at or above 20
		// match no branch and stay green.
		if ((tps > 18.0) && (tps < 20.0)) {
			colour = ChatColor.YELLOW;
		} else if ((tps > 15.0) && (tps < 18.0)) {
			colour = ChatColor.GOLD;
		} else if (tps < 10.0) {
			colour = ChatColor.DARK_RED;
		} else if (tps < 15.0) {
			colour = ChatColor.RED;
		}
		sender.sendMessage(colour + "Server TPS is currently at " + Math.round(tps * 10000.0) / 10000.0 + '.');
		sender.sendMessage(colour + "Server lag is currently at " + Math.round(lag * 10000.0) / 10000.0 + '%');
		
		if(sender.hasPermission(cmd.getPermission() + ".memory")) {
			Runtime runtime = Runtime.getRuntime();
	        sender.sendMessage(colour + "Available Processors: " + runtime.availableProcessors());
	        sender.sendMessage(colour + "Max Memory: " + (runtime.maxMemory() / 1024 / 1024 + "MB"));
	        sender.sendMessage(colour + "Total Memory: " + (runtime.totalMemory() / 1024 / 1024 + "MB"));
	        sender.sendMessage(colour + "Free Memory: " + (runtime.freeMemory() / 1024 / 1024 + "MB"));
	        
	        // freeMemory counts free space inside the heap currently allocated, not against the
	        // maximum heap size.
	        if(runtime.freeMemory() / 1024 / 1024 < 250) {
	        sender.sendMessage("");
	        sender.sendMessage(ColourUtil.colour("&cServer lagging? &eR.A.M is your issuse! &7Add more R.A.M for better performance."));
	        }
	        sender.sendMessage("");
		}
		return true;
	}
}
