/*
 * Exercises the essential commands end to end as players type them. They cover giving items,
 * eating, healing, flight, game mode, speed, clearing, enchanting, renaming, viewing and copying
 * inventories, server info lookups, broadcasts and permission checks. Results are read back from
 * player state or from the colour-stripped text each player was sent.
 */
package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class EssentialsCommandsTest extends ServerTest
{
  @Test
  void giveAndItemByNameOrId()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    // give with no amount is expected to hand over a full stack of 64.
    admin.chat("/give " + bob.getName() + " diamond");
    admin.chat("/item 1 5");
    // "351:10" is an id with a data value; the reply names it by its item-database name, limedye.
    admin.chat("/item 351:10 2");
    assertEquals(Material.DIAMOND, bob.getInventory().getItem(0).getType());
    assertEquals(64, bob.getInventory().getItem(0).getAmount());
    assertEquals(Material.STONE, admin.getInventory().getItem(0).getType());
    assertEquals(5, admin.getInventory().getItem(0).getAmount());
    assertEquals(10, admin.getInventory().getItem(1).getDurability());
    assertTrue(said(admin).contains("Giving 2 of limedye."));
  }

  @Test
  void unknownItemsAndFullInventory()
  {
    Player admin = op("Admin");
    admin.chat("/item nothing");
    admin.chat("/item 9999");
    admin.chat("/give " + admin.getName() + " cobble 9999");
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is how
    // often the text occurs. Both the unknown name and the unknown id 9999 count, while the
    // oversized give reports a full inventory instead.
    assertEquals(2, said(admin).split("Item or ID not found.", -1).length - 1);
    assertTrue(said(admin).contains("Your inventory is full."));
  }

  @Test
  void eatHealFlyGamemodeSpeedClear()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.setFoodLevel(2);
    admin.setHealth(3);
    bob.setMaxHealth(10);
    bob.setHealth(1);
    bob.getInventory().setItem(4, new ItemStack(Material.APPLE));
    // Boots go in the first armor slot, so /clear must empty armor as well as the main inventory.
    bob.getInventory().setArmorContents(new ItemStack[] {new ItemStack(Material.DIAMOND_BOOTS), null, null, null});
    admin.chat("/eat");
    // heal all should bring every online player to their own maximum: 20 for the admin and 10 for
    // Bob.
    admin.chat("/heal all");
    admin.chat("/fly " + bob.getName());
    admin.chat("/gamemode creative " + bob.getName());
    admin.chat("/speed " + bob.getName() + " fly 0.5");
    admin.chat("/clear " + bob.getName());
    assertEquals(20, admin.getFoodLevel());
    assertEquals(20, admin.getHealth());
    assertEquals(10, bob.getHealth());
    assertTrue(bob.getAllowFlight());
    assertEquals(GameMode.CREATIVE, bob.getGameMode());
    assertEquals(0.5F, bob.getFlySpeed());
    assertNull(bob.getInventory().getItem(4));
    assertNull(bob.getInventory().getArmorContents()[0]);
    admin.chat("/fly " + bob.getName());
    // gamemode accepts the number 0 for survival as well as a name, and a second /fly turns flight
    // back off.
    admin.chat("/gamemode 0 " + bob.getName());
    assertFalse(bob.getAllowFlight());
    assertEquals(GameMode.SURVIVAL, bob.getGameMode());
  }

  @Test
  void speedIsCappedAtOne()
  {
    Player admin = op("Admin");
    admin.chat("/speed " + admin.getName() + " walk 1.5");
    admin.chat("/speed " + admin.getName() + " walk");
    // 0.2 is Bukkit's default walk speed, so both the too-high 1.5 and the missing amount must
    // leave it unchanged.
    assertEquals(0.2F, admin.getWalkSpeed());
    assertTrue(said(admin).contains("Speed POWER is too high."));
    assertTrue(said(admin).contains("Please enter an amount"));
  }

  @Test
  void enchantAndRenameTheItemInHand()
  {
    Player admin = op("Admin");
    admin.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
    // Level 7 is applied as given. The name sharpness is refused and only the Bukkit name
    // damage_all works, so the sword ends up with one enchantment.
    admin.chat("/enchant damage_all 7");
    admin.chat("/enchant sharpness 1");
    admin.chat("/rename &cBlade of Bob");
    ItemStack sword = admin.getItemInHand();
    assertEquals(Integer.valueOf(7), sword.getEnchantments().get(Enchantment.DAMAGE_ALL));
    assertEquals(1, sword.getEnchantments().size());
    // & colour codes in the new name become § codes in the display name.
    assertEquals("§cBlade of Bob", sword.getItemMeta().getDisplayName());
    assertTrue(said(admin).contains("Enchantment 'sharpness' not found."));
  }

  @Test
  void invseeOpensAndCopyinvCopiesTheTargetsInventory()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    bob.getInventory().setItem(3, new ItemStack(Material.GOLDEN_APPLE, 6));
    admin.chat("/invsee " + bob.getName());
    admin.chat("/copyinv " + bob.getName());
    // invsee must open Bob's live inventory object, while copyinv puts his items into the admin's
    // own slots.
    assertSame(bob.getInventory(), admin.getOpenInventory().getTopInventory());
    assertEquals(6, admin.getInventory().getItem(3).getAmount());
    assertFalse(said(admin).contains("/copyinv"));
  }

  @Test
  void pingTpsListPlaytimeAndSeen()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    ((CraftPlayer) bob).getHandle().ping = 42;
    // Runs forty ticks first so time passes on the server while Bob is online.
    ticks(40);
    server.quit(bob);
    admin.chat("/ping");
    admin.chat("/tps");
    admin.chat("/list");
    admin.chat("/playtime");
    admin.chat("/seen " + bob.getName());
    admin.chat("/seen Nobody");
    server.join(bob.getName());
    admin.chat("/ping " + bob.getName());
    admin.chat("/seen " + bob.getName());
    String said = said(admin);
    assertTrue(said.contains(admin.getName() + "'s ping: 0ms"));
    assertTrue(said.contains("Server TPS is currently at 20.0."));
    // Bob has quit by now, so only the admin is counted.
    assertTrue(said.contains("There are 1 players connected."));
    assertTrue(said.contains(admin.getName() + "'s playtime: "));
    assertTrue(said.contains(bob.getName() + " was last seen on "));
    assertTrue(said.contains("Nobody has never played on this server."));
    // After Bob rejoins, the lookups report his live state: his ping and an online notice.
    assertTrue(said.contains(bob.getName() + "'s ping: 42ms"));
    assertTrue(said.contains(bob.getName() + " is online now."));
    assertFalse(said.contains("/tps"));
  }

  @Test
  void broadcastAndClearchatReachEveryone()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.chat("/broadcast &aHello there");
    admin.chat("/clearchat spam");
    assertTrue(said(bob).contains("[Broadcast] Hello there"));
    // clearchat is expected to send 101 blank lines to each player.
    assertEquals(101, bob.getMessages().stream().filter(""::equals).count());
  }

  @Test
  void commandsNeedTheirPermissionAndShowUsage()
  {
    Player bob = join("Bob");
    bob.chat("/fly");
    assertFalse(bob.getAllowFlight());
    // Bob is not op, so /fly is refused and his flight stays off.
    assertTrue(said(bob).contains("You do not have permission for this command."));
    Player admin = op("Admin");
    admin.chat("/heal " + bob.getName());
    admin.chat("/fly Nobody");
    // heal with a player name shows the usage, which offers only [all].
    assertTrue(said(admin).contains("/heal [all]"));
    assertTrue(said(admin).contains("That player is not online."));
  }
}
