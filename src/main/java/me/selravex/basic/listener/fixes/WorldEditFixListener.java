/*
 * Cancels a player's command before it runs when its first word, lower-cased, is one of the listed
 * expression commands, and tells the player it is disabled.
 */
package me.selravex.basic.listener.fixes;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class WorldEditFixListener implements Listener {

	/**
	 * WorldEdit's expression commands, which can hang the server, with their aliases.
	 */
	private List<String> blocked = Arrays.asList("//calc", "//calculate", "//eval", "//evaluate", "//solve");

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event) {
		// Only the first space-separated word counts, so "//EVAL 1" matches "//eval" while "//set
		// 1" passes through untouched.
		if (blocked.contains(event.getMessage().split(" ")[0].toLowerCase())) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + "This command is disabled.");
		}
	}
}
