/*
 * Moves a player from creative to survival when they click in an inventory while in creative mode,
 * unless they hold command.gamemode or their Profile is marked as staff.
 */
package me.selravex.basic.listener.fixes;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.profile.Profile;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PermLessListener implements Listener {

	@EventHandler
	public void onCreativeClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		Profile profile = BasicPlugin.getPlugin().getProfileManager().getUser(player.getUniqueId());

		if (event.getWhoClicked().getGameMode().equals(GameMode.CREATIVE)) {
			if (!event.getWhoClicked().hasPermission("command.gamemode") && !profile.isStaff()) {
				// Only the game mode changes; the click event itself is not cancelled.
				event.getWhoClicked().setGameMode(GameMode.SURVIVAL);
			}
		}
	}
}
