/*
 * Moves players into and out of staff mode. Entering saves the inventory and armour into two maps
 * keyed by UUID, replaces them with a fixed hotbar of tools, sets the profile's staff and vanish
 * flags and switches to creative. Leaving clears the inventory, switches to survival, clears both
 * flags and restores the saved items. An entry in the maps exists only from entering to leaving.
 * onDisable takes every online staff player out of the mode, so their items come back before the
 * maps are lost.
 */
package me.selravex.basic.staffmode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class StaffManager
{
	
	private BasicPlugin plugin;

	/**
	 * Holds saved main contents per UUID, written by saveContent and removed by
	 * loadPreviousContent.
	 */
	private Map<UUID, ItemStack[]> previousInventory;
	private Map<UUID, ItemStack[]> previousArmor;
	
	public StaffManager(BasicPlugin plugin)
	{
		this.plugin = plugin;
		previousArmor = new HashMap<>();
		previousInventory = new HashMap<>();
	}
	
	private void saveContent(Player player)
	{
		previousInventory.put(player.getUniqueId(), player.getInventory().getContents());
		previousArmor.put(player.getUniqueId(), player.getInventory().getArmorContents());
	}
	
	private void loadPreviousContent(Player player)
	{

		// Restores only when both snapshots exist; otherwise the inventory that removeStaff
		// cleared stays empty.
		if(! previousInventory.containsKey(player.getUniqueId())) return;
		if(! previousArmor.containsKey(player.getUniqueId())) return;

		player.getInventory().setArmorContents(previousArmor.get(player.getUniqueId()));
		player.getInventory().setContents(previousInventory.get(player.getUniqueId()));

		// The entries are dropped after restoring, so a second removeStaff finds nothing and
		// leaves the inventory empty.
		previousArmor.remove(player.getUniqueId());
		previousInventory.remove(player.getUniqueId());

		player.updateInventory();
		
	}

	/**
	 * staffItem returns early for a player already in staff mode, but creative is still set, so a
	 * repeated add only forces the game mode.
	 */
	public void addStaff(Player player)
	{
		staffItem(player);
		player.setGameMode(GameMode.CREATIVE);
	}

	private void staffItem(Player player)
	{
		
		PlayerInventory inv = player.getInventory();
		
		Profile user = plugin.getProfileManager().getUser(player.getUniqueId());
		
		// This guard keeps a second add from saving the staff hotbar over the real snapshot, which
		// would lose the player's own items.
		if (user.isStaff())
		{
			return;
		} else {
			
			saveContent(player);
			// The armour and inventory are cleared only after saveContent, so the snapshot holds
			// the gear from before staff mode.
			inv.setArmorContents(null);
			inv.clear();

			ItemStack compass = new ItemStack(Material.COMPASS);
			ItemStack inspector = new ItemStack(Material.BOOK);
			ItemStack tp = new ItemStack(Material.WATCH);
			ItemStack freeze = new ItemStack(Material.PACKED_ICE);
			ItemStack vanish = new ItemStack(351, 1, (short) 10);
			ItemStack onlineStaff = new ItemStack(Material.CHEST);

			ItemMeta onlineStaffMeta = onlineStaff.getItemMeta();
			ItemMeta compassMeta = compass.getItemMeta();

			ItemMeta inspectorMeta = inspector.getItemMeta();
			ItemMeta tpMeta = tp.getItemMeta();
			ItemMeta freezeMeta = freeze.getItemMeta();
			ItemMeta vanishMeta = vanish.getItemMeta();

			onlineStaffMeta.setDisplayName("§eOnline Staff");
			compassMeta.setDisplayName("§eZoom");
			inspectorMeta.setDisplayName("§eInventory Inspector");
			tpMeta.setDisplayName("§eRandom Teleport");
			vanishMeta.setDisplayName("§eVanish" + ": " + "§aOn");
			freezeMeta.setDisplayName("§bFreeze");
			
			onlineStaff.setItemMeta(onlineStaffMeta);
			compass.setItemMeta(compassMeta);
			inspector.setItemMeta(inspectorMeta);
			tp.setItemMeta(tpMeta);
			freeze.setItemMeta(freezeMeta);
			vanish.setItemMeta(vanishMeta);

			// The tools go in hotbar slots 0, 1, 2, 4, 7 and 8, which leaves 3, 5 and 6 empty.
			inv.setItem(0, compass); // first slot
			inv.setItem(1, inspector); // sec slot
			inv.setItem(2, onlineStaff);
			inv.setItem(4, tp);
			inv.setItem(7, freeze);
			inv.setItem(8, vanish); // last slot
			
			// The staff flag set here is what this method's guard, removeStaff's callers and the
			// command's toggle all read.
			user.setStaff(true);
			user.setVanish(player, true);

		}
	}
	
	/**
	 * Runs whether or not the player is in staff mode; it clears the inventory first, so the staff
	 * tools are gone before the saved items are restored.
	 */
	public void removeStaff(Player player)
	{
		Profile user = plugin.getProfileManager().getUser(player.getUniqueId());
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);
		player.setGameMode(GameMode.SURVIVAL);
		user.setStaff(false);
		user.setVanish(player, false);
		loadPreviousContent(player);
	}

	/**
	 * Called as the plugin shuts down, so that online staff players get their saved items back
	 * before the in-memory maps disappear.
	 */
	public void onDisable()
	{
		for (Player on : Bukkit.getOnlinePlayers())
		{
			Profile user = plugin.getProfileManager().getUser(on.getUniqueId());
			if (user.isStaff())
			{
				removeStaff(on);
			}
		}
	}

}
