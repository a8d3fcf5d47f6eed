/*
 * Enforces vanish for players whose Profile has the vanish flag. It hides vanished players from
 * anyone who joins, and it cancels drops, pickups, block placing, block breaking and attacks made
 * by vanished players. Each handler looks up the acting player's Profile by UUID through the
 * plugin's profile manager. The warning text is built once in the constructor and is sent only
 * when that Profile is not marked as staff.
 */
package me.selravex.basic.listener;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Permission;
import me.selravex.basic.profile.Profile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class VanishListener implements Listener {

	private BasicPlugin plugin;
	private String warn;

	public VanishListener(final BasicPlugin plugin) {
		this.plugin = plugin;
		warn = ChatColor.RED + "You cannot do this whilst in vanish.";
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		for (Player online : Bukkit.getOnlinePlayers()) {
			Profile profile = plugin.getProfileManager().getUser(online.getUniqueId());
			// A joiner holding command.staffmode sees everyone. For any other joiner, each
			// vanished online player is hidden, and only the joiner's view changes.
			if (!player.hasPermission("command.staffmode") && profile.isVanish()) {
				player.hidePlayer(online);
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent event) {
		Profile profile = plugin.getProfileManager().getUser(event.getPlayer().getUniqueId());
		if (profile.isVanish()) {
			event.setCancelled(true);
			// Drops are cancelled for every vanished player, but the warning goes only to
			// non-staff profiles.
			if (!profile.isStaff()) {
				event.getPlayer().sendMessage(warn);
			}
		}
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		Profile profile = plugin.getProfileManager().getUser(event.getPlayer().getUniqueId());
		if (profile.isVanish()) {
			// Pickups are cancelled without any message, since they can fire often while walking
			// over items.
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		Profile profile = plugin.getProfileManager().getUser(event.getPlayer().getUniqueId());
		// Unlike drops, pickups and attacks, block edits are allowed for holders of the staff-mode
		// bypass permission even while vanished.
		if (profile.isVanish() && !event.getPlayer().hasPermission(Permission.STAFF_MODE_BYPASS)) {
			event.setCancelled(true);
			if (!profile.isStaff()) {
				event.getPlayer().sendMessage(warn);
			}

		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Profile profile = plugin.getProfileManager().getUser(event.getPlayer().getUniqueId());
		if (profile.isVanish() && !event.getPlayer().hasPermission(Permission.STAFF_MODE_BYPASS)) {
			event.setCancelled(true);
			if (!profile.isStaff()) {
				event.getPlayer().sendMessage(warn);
			}

		}
	}

	@EventHandler
	public void onAttack(EntityDamageByEntityEvent event) {
		// Only direct player damagers are checked. A projectile reports itself as the damager, so
		// arrow hits fall outside this test.
		if (event.getDamager() instanceof Player) {
			Player player = (Player) event.getDamager();
			Profile profile = plugin.getProfileManager().getUser(player.getUniqueId());
			if (profile.isVanish()) {
				event.setCancelled(true);
				if (!profile.isStaff()) {
					player.sendMessage(warn);
				}
			}
		}
	}

}
