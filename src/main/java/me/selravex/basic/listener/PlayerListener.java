/*
 * Replaces the server's join and quit broadcasts with configured templates, with %player% swapped
 * for the player's name. Each replacement happens only when its Configuration flag is on;
 * otherwise the default message stays.
 */
package me.selravex.basic.listener;

import me.selravex.basic.Configuration;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if (Configuration.JOIN_MSG_BOOLEAN) {
			event.setJoinMessage(Configuration.JOIN_MSG.replaceAll("%player%", event.getPlayer().getName()));
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		if (Configuration.QUIT_MSG_BOOLEAN) {
			event.setQuitMessage(Configuration.QUIT_MSG.replaceAll("%player%", event.getPlayer().getName()));
		}
	}

}
