/*
 * Gives the staff-mode items their behaviour and keeps staff informed of each other. The kit
 * handlers first check the staff flag on the player's profile from the profile manager. The
 * material in hand then decides the action: some clicks run a command as the player (invsee,
 * freeze, vanish), and others act directly (random teleport, staff list, forward teleport). On
 * quit, a staff player is passed to the staff manager's removeStaff. On join, a holder of
 * command.staffmode is announced to every online holder of that permission.
 */
package me.selravex.basic.staffmode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Makes the staff kit from StaffManager act, and restores a staff player who quits.
 */
public class StaffListener implements Listener
{

	private BasicPlugin plugin;
	/**
	 * Shared across clicks; it picks the target for the watch's random teleport.
	 */
	private Random random = new Random();

	public StaffListener(BasicPlugin plugin)
	{
		this.plugin = plugin;
	}

	private boolean isStaff(Player player)
	{
		// The result of getUser is dereferenced directly, so a profile must exist for the player;
		// the profile's staff flag, not a permission, decides whether the kit acts.
		return plugin.getProfileManager().getUser(player.getUniqueId()).isStaff();
	}

	/**
	 * The saved inventory lives only in memory, so it is given back before the player leaves.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event)
	{
		if (isStaff(event.getPlayer()))
		{
			plugin.getStaffManager().removeStaff(event.getPlayer());
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		// The joiner must hold the permission for anything to be sent, so ordinary players join
		// silently here.
		if (!event.getPlayer().hasPermission("command.staffmode"))
		{
			return;
		}
		for (Player online : Bukkit.getOnlinePlayers())
		{
			if (online.hasPermission("command.staffmode"))
			{
				// The configured message has %player% replaced by the joiner's name.
				online.sendMessage(Configuration.STAFF_JOIN_MSG.replace("%player%", event.getPlayer().getName()));
			}
		}
	}

	/**
	 * Inventory Inspector and Freeze act on the player clicked, through /invsee and /freeze.
	 */
	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent event)
	{
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		// Only a staff player clicking another player with an item in hand qualifies; clicks on
		// any other entity are ignored.
		if (!isStaff(player) || item == null || !(event.getRightClicked() instanceof Player))
		{
			return;
		}
		Player target = (Player) event.getRightClicked();
		if (item.getType() == Material.BOOK)
		{
			// dispatchCommand runs the command as the staff player, so that command's own
			// permission checks and replies apply.
			plugin.getServer().dispatchCommand(player, "invsee " + target.getName());
		} else if (item.getType() == Material.PACKED_ICE)
		{
			plugin.getServer().dispatchCommand(player, "freeze " + target.getName());
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		// Left clicks and physical actions are ignored; event.getItem() is the item used, and it
		// is null for an empty hand.
		if (!isStaff(player) || item == null
				|| (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK))
		{
			return;
		}

		if (item.getType() == Material.WATCH)
		{
			// The clicker is left out so the teleport never lands on themself; if nobody else is
			// online the player is told so instead.
			List<Player> others = new ArrayList<>();
			for (Player online : Bukkit.getOnlinePlayers())
			{
				if (online != player)
				{
					others.add(online);
				}
			}
			if (others.isEmpty())
			{
				player.sendMessage(ColourUtil.colour("&cThere is no one to teleport to."));
				return;
			}
			// nextInt(size) picks an index from 0 to size-1, e.g. 0, 1 or 2 with three others
			// online.
			Player target = others.get(random.nextInt(others.size()));
			player.teleport(target.getLocation());
			player.sendMessage(ColourUtil.colour("&eTeleported to &6" + target.getName() + "&e."));
		} else if (item.getType() == Material.INK_SACK)
		{
			plugin.getServer().dispatchCommand(player, "vanish");
		} else if (item.getType() == Material.CHEST)
		{
			List<String> staff = new ArrayList<>();
			for (Player online : Bukkit.getOnlinePlayers())
			{
				if (isStaff(online))
				{
					staff.add(online.getName());
				}
			}
			// The clicker is staff, so they appear in the list too; StringUtils.join gives e.g.
			// "Alice, Bob".
			player.sendMessage(ColourUtil.colour("&eOnline Staff&7: &f" + StringUtils.join(staff, ", ")));
		} else if (item.getType() == Material.COMPASS)
		{
			// Zoom: a few blocks forward, the way the player looks.
			Location location = player.getLocation();
			// getDirection is a unit vector, so multiplying by 5 moves five blocks along the line
			// of sight, e.g. looking along +Z from z=10 lands at z=15.
			player.teleport(location.add(location.getDirection().multiply(5)));
		}
	}
}
