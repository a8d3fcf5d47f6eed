/*
 * Fires Bukkit events straight at the plugin's listeners and checks what they changed. The tests
 * cover join and quit messages, enchanted writable books, moving from sand into solid blocks,
 * creative mode without permission, healing potions thrown while sprinting and the blocked
 * WorldEdit commands.
 */
package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class ListenerTest extends ServerTest
{
  private static <T extends Event> T call(T event)
  {
    // callEvent runs the registered handlers before returning, so the returned event already
    // carries their changes.
    server.getPluginManager().callEvent(event);
    return event;
  }

  @Test
  void joinAndQuitMessagesFromTheConfig()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    server.quit(bob);
    assertTrue(said(admin).contains("[+] " + bob.getName()));
    assertTrue(said(admin).contains("[-] " + bob.getName()));
  }

  @Test
  void enchantedBookAndQuillIsStopped()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    ItemStack book = new ItemStack(Material.BOOK_AND_QUILL);
    // The enchantment is what marks the book; each way of using or moving it is then expected to
    // be refused.
    book.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
    bob.getInventory().setItem(0, book);
    call(new PlayerItemHeldEvent(bob));
    // Holding the book alerts staff, so the op admin sees the warning.
    assertTrue(said(admin).contains(bob.getName() + "'s has an Expliot Book."));
    assertTrue(call(new BlockBreakEvent(bob.getLocation().getBlock(), bob)).isCancelled());
    Item drop = new Item(bob.getLocation(), book);
    assertTrue(call(new PlayerDropItemEvent(bob, drop)).isCancelled());
    // The dropped item entity is removed as well, and after the edit the book is gone from slot 0.
    assertTrue(drop.isDead());
    BookMeta meta = (BookMeta) book.getItemMeta();
    assertTrue(call(new PlayerEditBookEvent(bob, meta)).isCancelled());
    assertNull(bob.getInventory().getItem(0));
  }

  @Test
  void movingFromSandIntoASolidBlockIsSentBack()
  {
    Player bob = join("Bob");
    Location from = new Location(server.getWorld("world"), 10, 20, 10);
    from.getBlock().setType(Material.SAND);
    Location to = new Location(server.getWorld("world"), 11, 20, 10);
    to.getBlock().setType(Material.STONE);
    // A move from sand at x=10 into stone at x=11 has its destination set back to x=10, and the
    // player is moved there too.
    PlayerMoveEvent move = call(new PlayerMoveEvent(bob, from, to));
    assertEquals(10, move.getTo().getX());
    assertEquals(10, bob.getLocation().getX());
    // A torch is not solid, so the same move is allowed and keeps x=11.
    to.getBlock().setType(Material.TORCH);
    assertEquals(11, call(new PlayerMoveEvent(bob, from, to)).getTo().getX());
  }

  @Test
  void creativeWithoutPermissionIsTakenAway()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.setGameMode(GameMode.CREATIVE);
    bob.setGameMode(GameMode.CREATIVE);
    // The game mode is checked on a click: the op keeps creative, and Bob drops to survival.
    call(new InventoryClickEvent(admin));
    call(new InventoryClickEvent(bob));
    assertEquals(GameMode.CREATIVE, admin.getGameMode());
    assertEquals(GameMode.SURVIVAL, bob.getGameMode());
  }

  @Test
  void healingPotionThrownWhileSprintingIsSmoothed()
  {
    Player bob = join("Bob");
    ThrownPotion heal = new ThrownPotion(bob.getLocation(), bob, Collections.singletonList(new PotionEffect(PotionEffectType.HEAL, 1, 1)));
    ThrownPotion speed = new ThrownPotion(bob.getLocation(), bob, Collections.singletonList(new PotionEffect(PotionEffectType.SPEED, 1, 1)));
    heal.setVelocity(new Vector(0.5, 0.2, 0.5));
    speed.setVelocity(new Vector(0.5, 0.2, 0.5));
    bob.setSprinting(true);
    call(new ProjectileLaunchEvent(heal));
    call(new ProjectileLaunchEvent(speed));
    // Only the healing potion's velocity changes: x goes from 0.5 to 0.51 and y from 0.2 to 0.195,
    // while the speed potion keeps 0.5.
    assertEquals(0.51, heal.getVelocity().getX(), 1e-9);
    assertEquals(0.195, heal.getVelocity().getY(), 1e-9);
    assertEquals(0.5, speed.getVelocity().getX(), 1e-9);
  }

  @Test
  void worldEditExpressionCommandsAreBlocked()
  {
    Player admin = op("Admin");
    admin.chat("//calc 2^999999");
    admin.chat("//EVAL 1");
    admin.chat("//set 1");
    // //calc and the upper-case //EVAL are both refused, while //set passes through and gets the
    // server's own Unknown command reply once.
    assertEquals(2, said(admin).split("This command is disabled.", -1).length - 1);
    assertEquals(1, said(admin).split("Unknown command", -1).length - 1);
  }
}
