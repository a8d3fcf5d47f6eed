/*
 * Matches the first argument to a game mode and picks either the sender or the player named in the
 * second argument as the target. It then sets that mode and confirms to the sender.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the game mode, by name or number, of the sender or of the named online player.
 */
public class GameModeCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		GameMode mode = null;
		for(GameMode each : GameMode.values()) {
			// A mode matches by name in any case or by its numeric value, so "creative" and "1"
			// both give CREATIVE. With no arguments nothing matches, and the usage line is shown.
			if(args.length > 0 && (each.name().equalsIgnoreCase(args[0]) || String.valueOf(each.getValue()).equals(args[0]))) {
				mode = each;
			}
		}
		if(mode == null) {
			sender.sendMessage(ChatColor.RED + "Usage: /gamemode <survival|creative|adventure> [player]");
			return true;
		}
		// With only a mode given, the target is the sender, which the console cannot be.
		if(args.length == 1 && !(sender instanceof Player)) {
			sender.sendMessage(Configuration.NOT_A_PLAYER);
			return true;
		}
		
		// With two or more arguments, the second names the target and any further ones are
		// ignored.
		Player target = args.length == 1 ? (Player)sender : Bukkit.getPlayer(args[1]);
		if(target == null) {
			sender.sendMessage(Configuration.PLAYER_NOT_ONLINE);
			return true;
		}
		
		target.setGameMode(mode);
		sender.sendMessage(ColourUtil.colour("&eSet the game mode of &6" + target.getName() + " &eto &6" + mode.name().toLowerCase() + "&e."));
		return true;
	}
}
