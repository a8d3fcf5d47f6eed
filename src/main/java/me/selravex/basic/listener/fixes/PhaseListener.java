/*
 * Stops a player moving from a sand or gravel block into a solid block. It resets the move's
 * destination to its start and teleports the player back there.
 */
package me.selravex.basic.listener.fixes;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PhaseListener implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Location from = event.getFrom();
		Location to = event.getTo();
		
		// The start location's block is the block at the player's feet, so this applies only while
		// the player is standing inside falling sand or gravel.
		if (from.getBlock().getType() == Material.SAND || from.getBlock().getType() == Material.GRAVEL) {
			if (to.getBlock().getType().isSolid() && to.getBlock().getType().isBlock() 
					&& to.getBlock().getType() != Material.AIR) {
				event.setTo(event.getFrom());
				// This teleport has cause PLUGIN, so BackCommand's listener records the start
				// point as the player's last location.
				event.getPlayer().teleport(event.getFrom());
			}
		}
	}
}
