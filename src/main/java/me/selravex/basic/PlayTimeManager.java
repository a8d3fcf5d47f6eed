/*
 * Keeps a running total of each player's time online. A session clock starts in the joined map
 * when a player joins, or when the manager is built for players already online, and is folded into
 * the stored total on quit or on save. Reading adds the stored total to the open session, so a
 * player online now sees time not yet written. savePlaytimeData folds every open session into the
 * total, restarts it, and then writes the config to disk.
 */
package me.selravex.basic;

import java.util.HashMap;
import java.util.UUID;

import me.selravex.basic.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Counts each player's time online in milliseconds, kept by UUID in the "playtime" config.
 */
public class PlayTimeManager implements Listener
{
  private Config config;
  private HashMap<UUID, Long> joined;

  public PlayTimeManager(BasicPlugin plugin)
  {
    this.config = new Config(plugin, "playtime");
    this.joined = new HashMap<>();
    // Players already online when the manager is built get a clock starting now, so their time
    // before this point is not counted.
    for (Player online : Bukkit.getOnlinePlayers()) {
      joined.put(online.getUniqueId(), System.currentTimeMillis());
    }
    Bukkit.getPluginManager().registerEvents(this, plugin);
  }

  /**
   * The saved time plus the current session, for a player online now.
   */
  public long getPlayTime(OfflinePlayer player)
  {
    Long since = joined.get(player.getUniqueId());
    // Example: a stored 60000 plus a session opened 30000 ms ago gives 90000. A player with no
    // open session gets only the stored value.
    return config.getLong(player.getUniqueId().toString()) + (since == null ? 0 : System.currentTimeMillis() - since);
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent event)
  {
    joined.put(event.getPlayer().getUniqueId(), System.currentTimeMillis());
  }

  @EventHandler
  public void onQuit(PlayerQuitEvent event)
  {
    addSession(event.getPlayer().getUniqueId());
  }

  private void addSession(UUID uuid)
  {
    // remove both ends the session and tells whether there was one. With no entry, nothing is
    // written.
    Long since = joined.remove(uuid);
    if (since != null) {
      config.set(uuid.toString(), config.getLong(uuid.toString()) + System.currentTimeMillis() - since);
    }
  }

  public void savePlaytimeData()
  {
    for (Player online : Bukkit.getOnlinePlayers()) {
      addSession(online.getUniqueId());
      // Restarting the clock at now after folding keeps the same span from being added twice at
      // the next quit or save.
      joined.put(online.getUniqueId(), System.currentTimeMillis());
    }
    config.save();
  }
}
