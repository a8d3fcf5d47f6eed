package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.Test;

class TeleportAndWarpTest extends ServerTest
{
  @Test
  void teleportCommandsAndBack()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    Player carl = join("Carl");
    // Admin goes to the nether first, so pulling Bob with /teleporthere shows as Bob's world
    // becoming world_nether.
    admin.chat("/world world_nether");
    admin.chat("/teleporthere " + bob.getName());
    assertEquals("world_nether", bob.getWorld().getName());
    // Carl is still in world, so going to him moves Admin back there, and /back then returns Admin
    // to the nether spot he left.
    admin.chat("/teleport " + carl.getName());
    assertEquals("world", admin.getWorld().getName());
    admin.chat("/back");
    assertEquals("world_nether", admin.getWorld().getName());
    // /teleportall brings every player to Admin, who is now in the nether.
    admin.chat("/teleportall");
    assertEquals("world_nether", carl.getWorld().getName());
    // Naming Nobody, who never joined, must give the not-online reply.
    admin.chat("/teleport " + carl.getName() + " Nobody");
    assertTrue(said(admin).contains("That player is not online."));

    // With stone at y 70 in column 0/0 of the nether, getHighestBlockYAt gives 70 + 1, so /top
    // puts Admin, standing at x/z 0.5, at y 71.
    server.getWorld("world_nether").getBlockAt(0, 70, 0).setType(Material.STONE);
    admin.chat("/top");
    assertEquals(71, admin.getLocation().getY());
    // After the death event, /back must lead to where Admin died, at y 71, even though /world has
    // moved him away since.
    server.getPluginManager().callEvent(new PlayerDeathEvent(admin));
    admin.chat("/world world");
    admin.chat("/back");
    assertEquals(71, admin.getLocation().getY());
    // No reply naming /back, as a usage line would, may have been sent along the way.
    assertFalse(said(admin).contains("/back"));
  }

  @Test
  void warpsSurviveRestartsAndRemovalsStay() throws IOException
  {
    Player admin = op("Admin");
    // alpha is set in world and beta in world_the_end, while gamma is created but never given a
    // location.
    admin.chat("/warps create alpha");
    admin.chat("/warps set alpha");
    admin.chat("/world world_the_end");
    admin.chat("/warps create beta");
    admin.chat("/warps set beta");
    admin.chat("/warps create gamma");
    // Two restarts in a row check that warps read from file are written back intact on the next
    // disable.
    restart();
    restart();
    admin = server.join(admin.getName());
    admin.setOp(true);
    // Warp names are matched regardless of case, so BeTa finds beta.
    admin.chat("/warp BeTa");
    assertEquals("world_the_end", admin.getWorld().getName());
    admin.chat("/warp alpha");
    assertEquals("world", admin.getWorld().getName());
    // Both good warps must work without the error, so the 'Incorrect warp.' seen below can only
    // come from the unknown name nowhere.
    assertFalse(said(admin).contains("Incorrect warp."));
    admin.chat("/warp nowhere");
    admin.chat("/warps remove alpha");
    assertTrue(said(admin).contains("Incorrect warp."));

    restart();
    admin = server.join(admin.getName());
    admin.setOp(true);
    admin.chat("/warps list");
    // Only BETA is listed: ALPHA was removed, and GAMMA, which never had a location, does not come
    // back after a restart.
    assertTrue(said(admin).contains("BETA"));
    assertFalse(said(admin).contains("ALPHA"));
    assertFalse(said(admin).contains("GAMMA"));
    admin.chat("/warps clear");
    restart();
    admin = server.join(admin.getName());
    admin.setOp(true);
    admin.chat("/warps list");
    // After /warps clear and a restart, the list reply ends in an empty list.
    assertTrue(said(admin).endsWith("[]"));

    server.shutdown();
    // With the server down, warps.yml is replaced by one entry, OLD, whose location names a world
    // the server lacks.
    Files.write(new File(FOLDER, "plugins/Basic/warps.yml").toPath(), "Warps:\n  OLD:\n    Creator: Alice\n    Location:\n      World: gone\n".getBytes());
    start();
    admin = server.join(admin.getName());
    admin.setOp(true);
    admin.chat("/warps create epsilon");
    admin.chat("/warps set epsilon");
    restart();
    admin = server.join(admin.getName());
    admin.setOp(true);
    admin.chat("/warps list");
    // Only the text after the last newline is checked, which is the reply to the final /warps
    // list.
    String list = said(admin).substring(said(admin).lastIndexOf('\n'));
    // OLD must still be listed beside the new EPSILON after it has been loaded and saved again.
    assertTrue(list.contains("OLD") && list.contains("EPSILON"), list);
  }

  @Test
  void warpWithoutLocationAndMissingName()
  {
    Player admin = op("Admin");
    admin.chat("/warps create delta");
    // Using a warp that has no location must say so rather than teleport.
    admin.chat("/warp DELTA");
    // /warps set without a name must answer with its usage line.
    admin.chat("/warps set");
    // Removing an unknown warp gives the does-not-exist reply, quoting the name as typed.
    admin.chat("/warps remove nothing");
    assertTrue(said(admin).contains("Warp location has not been set."));
    assertTrue(said(admin).contains("/warps set <warpName>"));
    assertTrue(said(admin).contains("Warp 'nothing' does not exist in our database."));
    admin.chat("/warps remove delta");
  }
}
