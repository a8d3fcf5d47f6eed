/*
 * Looks a name up as an offline player and reports one of three cases: online now, never joined,
 * or when they last played. The last-played time is formatted in a fixed US Eastern zone.
 */
package me.selravex.basic.command.EssentialsModule;

import java.util.Locale;
import java.util.TimeZone;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.utils.ColourUtil;

import org.apache.commons.lang.time.FastDateFormat;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Tells whether a player is online now, or when they were last online.
 */
public class SeenCommand implements CommandExecutor {
	
	private final BasicPlugin plugin;
	
	/**
	 * The pattern gives a two-digit month, day and year, then a 12-hour clock hour with no leading
	 * zero, minutes, and AM or PM. In Java, "EST" is a fixed UTC-5 offset with no daylight saving.
	 */
	public final FastDateFormat MTH_DAY_YEAR_TIME_AMPM = FastDateFormat.getInstance("MM/dd/yy h:mm a", TimeZone.getTimeZone("EST"), Locale.ENGLISH);
	
	public SeenCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /seen <player>");
			return true;
		}
		
		// Bukkit returns an OfflinePlayer for any name, even one never seen, so hasPlayedBefore is
		// what separates the cases.
		OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
		if(target.isOnline()) {
			sender.sendMessage(ColourUtil.colour("&6" + target.getName() + " &eis online now."));
		} else if(!target.hasPlayedBefore()) {
			// The name is echoed as typed, since no player record supplies one.
			sender.sendMessage(ChatColor.RED + args[0] + " has never played on this server.");
		} else {
			sender.sendMessage(ColourUtil.colour("&6" + target.getName() + " &ewas last seen on &6" + MTH_DAY_YEAR_TIME_AMPM.format(target.getLastPlayed()) + " EST&e."));
		}
		return true;
	}
}
