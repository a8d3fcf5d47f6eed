/*
 * Finds book-and-quill items that carry enchantments and blocks their use. Switching hotbar slots
 * alerts operators, dropping one removes it, and breaking a block or attacking while holding one
 * is cancelled with an operator alert. Saving a book whose new meta has enchantments cancels the
 * edit. Every item check needs item meta, at least one enchantment and the BOOK_AND_QUILL type.
 */
package me.selravex.basic.listener.fixes;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookExpliotFixListener implements Listener {

	@EventHandler
	public void onItemHeld(PlayerItemHeldEvent event) {
		// The held-item event fires before the slot changes, so this reads the item in the slot
		// being left, not the one at getNewSlot().
		ItemStack item = event.getPlayer().getItemInHand();
		if (item != null && item.hasItemMeta()) {
			if (item.getEnchantments().values().size() > 0 && item.getType() == Material.BOOK_AND_QUILL) {
				for (Player on : Bukkit.getOnlinePlayers()) {
					// Alerts go only to operators, not to holders of any permission.
					if (on.isOp()) {
						on.sendMessage(ChatColor.RED + event.getPlayer().getName() + "'s has an Expliot Book.");
					}
				}
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent event) {
		ItemStack item = event.getItemDrop().getItemStack();
		if (item != null && item.hasItemMeta()) {
			if (item.getEnchantments().values().size() > 0 && item.getType() == Material.BOOK_AND_QUILL) {
				// The drop is cancelled and the spawned item entity is also removed.
				event.setCancelled(true);
				event.getItemDrop().remove();
			}
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		ItemStack item = event.getPlayer().getItemInHand();
		if (item != null && item.hasItemMeta()) {
			if (item.getEnchantments().values().size() > 0 && item.getType() == Material.BOOK_AND_QUILL) {
				// Cancelling leaves the block in place, and operators are then told who held the
				// book.
				event.setCancelled(true);
				for (Player on : Bukkit.getOnlinePlayers()) {
					if (on.isOp()) {
						on.sendMessage(ChatColor.RED + event.getPlayer().getName() + "'s has an Expliot Book.");
					}
				}
			}
		}
	}

	@EventHandler
	public void onAttack(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Player) {
			Player attacker = (Player) event.getDamager();
			ItemStack item = attacker.getItemInHand();
			if (item != null && item.hasItemMeta() && item.getEnchantments().values().size() > 0
					&& item.getType() == Material.BOOK_AND_QUILL) {
				for (Player on : Bukkit.getOnlinePlayers()) {
					if (on.isOp()) {
						on.sendMessage(ChatColor.RED + attacker.getName() + "'s has an Expliot Book.");
					}
				}
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onEdit(PlayerEditBookEvent event) {
		// getNewBookMeta is the book as it would look after the edit, so the enchantment check
		// applies to the result being saved.
		BookMeta book = event.getNewBookMeta();

		if (book.getEnchants().size() > 0) {
			event.setCancelled(true);
			// Removing by Material clears every book-and-quill stack in the inventory, not only
			// the book being edited.
			event.getPlayer().getInventory().remove(Material.BOOK_AND_QUILL);
		}
	}
}
