/*
 * Keeps one Profile per player UUID in memory. The constructor seeds profiles for players already
 * online and registers itself for join and quit events. getUser creates a profile on demand. Each
 * insert uses putIfAbsent or computeIfAbsent, so existing flags survive repeated calls.
 */
package me.selravex.basic.profile;

import java.util.HashMap;
import java.util.UUID;

import me.selravex.basic.BasicPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ProfileManager implements Listener{

	private BasicPlugin plugin;

	private HashMap<UUID, Profile> profile;

	public ProfileManager(BasicPlugin plugin) {
		this.plugin = plugin;
		this.profile = new HashMap<UUID, Profile>();

		// Seeding before event registration covers players who were online before this manager was
		// built.
		this.addOnline();
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	public Profile getUser(UUID uuid) {
		// For an offline UUID, Bukkit.getPlayer returns null, so the created Profile holds a null
		// player.
		return profile.computeIfAbsent(uuid, id -> new Profile(Bukkit.getPlayer(id), plugin));
	}

	public void addOnline() {
		for (Player online : Bukkit.getOnlinePlayers()) {
			profile.putIfAbsent(online.getUniqueId(), new Profile(online, plugin));
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		profile.putIfAbsent(player.getUniqueId(), new Profile(player, plugin));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();

		// Quit also uses putIfAbsent, so entries remain after a player leaves and are reused when
		// they rejoin.
		profile.putIfAbsent(player.getUniqueId(), new Profile(player, plugin));
	}

	public HashMap<UUID, Profile> getProfile() {
		return profile;
	}
}
