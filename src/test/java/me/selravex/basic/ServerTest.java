package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the stand-in server once for the run, with the plugin loaded from its plugin.yml as the
 * server loads a jar; players join through it and type commands and chat.
 */
abstract class ServerTest
{
  static final File FOLDER = new File("target/test-server");
  static Server server;
  private static int joined;

  @BeforeAll
  static void startOnce() throws IOException
  {
    // The field is static across test classes, so the server starts once per run and the folder is
    // wiped only then.
    if (server == null) {
      if (FOLDER.exists()) {
        try (Stream<java.nio.file.Path> paths = Files.walk(FOLDER.toPath())) {
          // Reverse order deletes files before their folders, which must be empty to be deleted.
          paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
      }
      start();
    }
  }

  static void start()
  {
    server = new Server(FOLDER);
    // Loads from target/classes so tests run against the compiled plugin.
    assertTrue(server.loadPlugin(new File("target/classes")).isEnabled());
  }

  /** Stops the server (onDisable) and starts a new one on the same folder. */
  static void restart()
  {
    server.shutdown();
    start();
  }

  @AfterEach
  void quitAll()
  {
    // Everyone quits after each test so online counts and staff state do not leak into the next
    // one.
    for (Player player : server.getOnlinePlayers()) {
      server.quit(player);
    }
  }

  /** A new player, with a name no other test uses. */
  static Player join(String name)
  {
    // The shared counter makes names unique; "Bob" as the third join becomes "Bob3".
    return server.join(name + ++joined);
  }

  static Player op(String name)
  {
    Player player = join(name);
    player.setOp(true);
    return player;
  }

  /** Everything the player was sent, colour codes stripped, one line each. */
  static String said(Player player)
  {
    return ChatColor.stripColor(String.join("\n", player.getMessages()));
  }

  static void ticks(int count)
  {
    for (int i = 0; i < count; i++) {
      server.tick();
    }
  }
}
