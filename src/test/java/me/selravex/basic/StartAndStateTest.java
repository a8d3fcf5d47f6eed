package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class StartAndStateTest extends ServerTest
{
  /** The main class of a plugin named Essentials, for the registerSetup check. */
  public static class Essentials extends JavaPlugin
  {
  }

  /**
   * The Basic plugin's data folder inside the plugins folder of the test server's FOLDER.
   */
  private static final File DATA = new File(FOLDER, "plugins/Basic");

  @Test
  void enableWritesConfigAndItemsAndRegistersCommands() throws IOException
  {
    // The file is read as raw UTF-8 text so the check sees the exact quoted YAML line, colour
    // codes and placeholder included.
    String config = new String(Files.readAllBytes(new File(DATA, "config.yml").toPath()), StandardCharsets.UTF_8);
    assertTrue(config.contains("JOIN-MSG: '&7[&a+&7] &f%player%'"));
    assertTrue(new File(DATA, "items.csv").exists());
    Player admin = op("Admin");
    // With only Admin online, /list must report a count of 1, which also shows the command was
    // registered.
    admin.chat("/list");
    assertTrue(said(admin).contains("There are 1 players connected."));
  }

  @Test
  void essentialsBesideDisablesEveryPlugin() throws IOException
  {
    // The running server is shut down first, so its plugins are disabled before a fresh Server in
    // the same folder makes itself Bukkit.getServer().
    server.shutdown();
    File essentials = new File(FOLDER, "essentials");
    essentials.mkdirs();
    // A plugin.yml that names the plugin Essentials, with the nested Essentials class as main,
    // lets this folder load as that plugin.
    Files.write(new File(essentials, "plugin.yml").toPath(),
        ("name: Essentials\nmain: " + Essentials.class.getName() + "\n").getBytes(StandardCharsets.UTF_8));
    server = new org.bukkit.Server(FOLDER);
    JavaPlugin other = server.loadPlugin(essentials);
    // System.out is swapped for a buffer while Basic loads, because the stub console prints what
    // it is sent there; the finally puts the real stream back even if loading throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    JavaPlugin basic;
    try {
      basic = server.loadPlugin(new File("target/classes"));
    } finally {
      System.setOut(out);
    }
    // Basic must print its warning and leave both itself and the Essentials plugin disabled.
    assertTrue(printed.toString().contains("Utilities cannot be loaded into the server if"));
    assertFalse(other.isEnabled());
    assertFalse(basic.isEnabled());
    start();
  }

  @Test
  void disableSavesWarpsNotesPlaytimeAndStaffInventories()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    // The diamond sits in slot 0 before /staffmode, so finding it there after the restart shows
    // the staff inventory was saved and given back.
    admin.getInventory().setItem(0, new ItemStack(Material.DIAMOND));
    admin.chat("/warps create home");
    admin.chat("/warps set home");
    admin.chat("/note add " + bob.getName() + " cheats");
    admin.chat("/staffmode");
    restart();
    assertEquals(Material.DIAMOND, admin.getInventory().getItem(0).getType());
    // Bob's UUID as a key in playtime.yml shows his play time was written when the plugin
    // disabled.
    assertTrue(YamlConfiguration.loadConfiguration(new File(DATA, "playtime.yml")).contains(bob.getUniqueId().toString()));

    // After the restart both players join again and Admin is made an operator again, so the
    // commands that need permission can run.
    Player again = server.join(admin.getName());
    again.setOp(true);
    server.join(bob.getName());
    again.chat("/warps list");
    again.chat("/note check " + bob.getName());
    // The warp created as home is listed in capitals, as HOME.
    assertTrue(said(again).contains("HOME"));
    assertTrue(said(again).contains("Note: cheats"));
  }

  @Test
  void announcersBroadcastEveryThirtyAndSixtySeconds()
  {
    Player bob = join("Bob");
    // 1200 ticks is one minute at 20 ticks a second, so the 30-second announcer should fire twice
    // and the 60-second one once.
    ticks(1200);
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is how
    // often the word occurs; "a Testing b Testing" gives 3 pieces, so 2.
    assertEquals(2, said(bob).split("Testing", -1).length - 1);
    assertEquals(1, said(bob).split("TeamSpeak", -1).length - 1);
  }
}
