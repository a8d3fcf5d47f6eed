/*
 * Takes the sender or a named online player as the target and reports their playtime. The time
 * comes from the play-time manager and is written out in words.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.apache.commons.lang.time.DurationFormatUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows the time online of the sender, or of the named online player.
 */
public class PlayTimeCommand implements CommandExecutor {
	
	private final BasicPlugin plugin;
	
	public PlayTimeCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length == 0 && !(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		// Only online players can be named, because Bukkit.getPlayer finds online players only.
		Player target = args.length == 0 ? (Player)sender : Bukkit.getPlayer(args[0]);
		if(target == null) {
			sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
			return true;
		}
		
		long time = plugin.getPlayTimeManager().getPlayTime(target);
		// Leading and trailing zero units are dropped, so 3723000 ms reads "1 hour 2 minutes 3
		// seconds".
		sender.sendMessage(ColourUtil.colour("&6" + target.getName() + "&e's playtime: &6" + DurationFormatUtils.formatDurationWords(time, true, true)));
		return true;
	}
}
