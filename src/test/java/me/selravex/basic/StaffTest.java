/*
 * Checks the staff tools end to end: vanish, the staff-mode kit and its toggle, staff join notices
 * with hidestaff, freeze and player notes. Events are fired directly through the plugin manager
 * where no command triggers them. Results are read from visibility, inventories, game modes,
 * freeze state and what players were sent.
 */
package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class StaffTest extends ServerTest
{
  private static boolean cancelled(Event event)
  {
    // Returns whether any handler cancelled the event.
    server.getPluginManager().callEvent(event);
    return event.isCancelled();
  }

  private static void rightClick(Player player, int slot)
  {
    // Selects the hotbar slot first so that getItemInHand returns the kit item in that slot.
    player.getInventory().setHeldItemSlot(slot);
    server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
  }

  @Test
  void vanishHidesTheTargetAndBlocksWhatTheyDo()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    Player carl = join("Carl");
    admin.chat("/vanish " + bob.getName());
    // Dave joins after the vanish, so players who join later must also have Bob hidden from them.
    Player dave = join("Dave");
    assertFalse(carl.canSee(bob));
    assertFalse(dave.canSee(bob));
    // The op admin still sees the vanished player, and vanishing Bob leaves the admin visible to
    // others.
    assertTrue(admin.canSee(bob));
    assertTrue(carl.canSee(admin));

    Block block = bob.getLocation().getBlock();
    Item item = new Item(bob.getLocation(), new ItemStack(Material.STICK));
    assertTrue(cancelled(new BlockBreakEvent(block, bob)));
    assertTrue(cancelled(new BlockPlaceEvent(block, bob)));
    assertTrue(cancelled(new PlayerDropItemEvent(bob, item)));
    assertTrue(cancelled(new PlayerPickupItemEvent(bob, item)));
    assertTrue(cancelled(new EntityDamageByEntityEvent(bob, carl)));
    assertTrue(said(bob).contains("You cannot do this whilst in vanish."));
    assertFalse(said(admin).contains("/vanish"));

    admin.chat("/vanish");
    assertFalse(cancelled(new BlockBreakEvent(block, admin)));
    // With a bare /vanish the admin can still break blocks but not pick items up.
    assertTrue(cancelled(new PlayerPickupItemEvent(admin, item)));
    admin.chat("/vanish");
    admin.chat("/vanish " + bob.getName());
    // Running vanish on Bob a second time makes him visible again.
    assertTrue(carl.canSee(bob));
  }

  @Test
  void staffmodeKitActsAndToggleRestoresTheInventory()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 3));
    admin.chat("/staffmode");
    assertEquals(GameMode.CREATIVE, admin.getGameMode());
    assertFalse(bob.canSee(admin));
    // The kit replaces the inventory, so slot 0 now holds the compass.
    assertEquals(Material.COMPASS, admin.getInventory().getItem(0).getType());

    // Slot 1 is expected to hold the inspector book and slot 7 the freeze ice, each acting on the
    // player clicked.
    admin.getInventory().setHeldItemSlot(1);
    server.getPluginManager().callEvent(new PlayerInteractEntityEvent(admin, bob));
    assertSame(bob.getInventory(), admin.getOpenInventory().getTopInventory());
    admin.getInventory().setHeldItemSlot(7);
    server.getPluginManager().callEvent(new PlayerInteractEntityEvent(admin, bob));
    assertTrue(BasicPlugin.getPlugin().getFreezeManager().getFreeze(bob));
    // The admin moves to the nether first, so the random teleport to Bob, the only other player,
    // shows up as a return to "world".
    admin.chat("/world world_nether");
    rightClick(admin, 4);
    assertEquals("world", admin.getWorld().getName());
    rightClick(admin, 2);
    assertTrue(said(admin).contains("Online Staff: " + admin.getName()));
    Location before = admin.getLocation();
    rightClick(admin, 0);
    // The zoom adds 5 to z, which means the admin faces along +z here.
    assertEquals(before.getZ() + 5, admin.getLocation().getZ(), 1e-9);
    rightClick(admin, 8);
    // The slot 8 item toggles vanish off, making the admin visible to Bob again.
    assertTrue(bob.canSee(admin));

    admin.chat("/staffmode");
    admin.chat("/freeze " + bob.getName());
    // Turning staff mode off restores survival and the 3 diamonds saved from slot 0; Bob is
    // unfrozen in between.
    assertEquals(GameMode.SURVIVAL, admin.getGameMode());
    assertEquals(3, admin.getInventory().getItem(0).getAmount());
  }

  @Test
  void staffJoiningIsAnnouncedAndHidestaffHidesThem()
  {
    Player admin = op("Admin");
    Player mod = join("Mod");
    // Mod becomes op only after joining, so a rejoin is needed to trigger the staff join
    // announcement.
    mod.setOp(true);
    server.quit(mod);
    server.join(mod.getName());
    assertTrue(said(admin).contains("[Staff] " + mod.getName() + " joined the server."));
    mod.chat("/staffmode");
    admin.chat("/hidestaff");
    assertFalse(admin.canSee(mod));
    admin.chat("/hidestaff");
    assertTrue(admin.canSee(mod));
    // hidestaff hides players in staff mode from the admin; a second use shows them again and
    // reports false.
    assertTrue(said(admin).contains("Hide Staff: false"));
  }

  @Test
  void freezeHoldsThePlayerAlertsOnceAndTellsStaffOfAQuit()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.chat("/freeze " + bob.getName());
    Location from = bob.getLocation();
    PlayerMoveEvent move = new PlayerMoveEvent(bob, from, from.clone().add(new org.bukkit.util.Vector(3, 0, 0)));
    server.getPluginManager().callEvent(move);
    // The move's destination is reset to the starting x, which holds Bob in place.
    assertEquals(from.getX(), move.getTo().getX());
    ticks(100);
    // A hundred ticks pass, but the frozen notice is sent only once.
    assertEquals(1, said(bob).split("You are frozen.", -1).length - 1);
    server.quit(bob);
    assertTrue(said(admin).contains(bob.getName() + " logged out while frozen."));
    server.join(bob.getName());
    admin.chat("/freeze " + bob.getName());
    // Freezing again after the rejoin turns it off, so the freeze outlasted the quit.
    assertFalse(BasicPlugin.getPlugin().getFreezeManager().getFreeze(bob));
  }

  @Test
  void notesAreToldOnJoinCheckedAndRemoved()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.chat("/note add " + bob.getName() + " uses x-ray");
    server.quit(bob);
    // On rejoin, online staff are told of the note; the "has a note" line checks this.
    server.join(bob.getName());
    admin.chat("/note check " + bob.getName());
    admin.chat("/note remove " + bob.getName());
    admin.chat("/note check " + bob.getName());
    admin.chat("/note check Nobody");
    String said = said(admin);
    assertTrue(said.contains(bob.getName() + " has a note: uses x-ray"));
    assertTrue(said.contains("Note: uses x-ray"));
    assertTrue(said.contains("Player doesn't have any notes."));
    // A check on a name that is not online is refused.
    assertTrue(said.contains("Player not online."));
  }
}
