/*
 * Holds one player's in-memory session state: staff mode, vanish, staff chat, hide-staff, social
 * spy, last location and the message sound toggle. Only setVanish acts on the server; the other
 * setters just store values.
 */
package me.selravex.basic.profile;

import me.selravex.basic.BasicPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Profile {

	private Player player;

	/**
	 * All five flags start false; messageSoundOn is the only setting that starts true.
	 */
	private boolean staff, vanish, staffchat, hidestaff, socialspy;

	private Location lastLocation;

	private boolean messageSoundOn;

	public Profile(Player player, BasicPlugin plugin) {
		this.player = player;
		this.staff = false;
		this.vanish = false;
		this.staffchat = false;
		// Null until setLastLocation is called.
		this.lastLocation = null;
		this.hidestaff = false;
		this.socialspy = false;
		this.messageSoundOn = true;
	}

	/**
	 * Vanishing hides vanishedtoOther from online players without "command.staffmode", so staff
	 * can still see them. Unvanishing shows them to everyone. Players who join later are not
	 * covered by either loop.
	 */
	public void setVanish(Player vanishedtoOther, boolean vanish) {

		if(vanish) {
			this.vanish = vanish;
			for (Player on : Bukkit.getOnlinePlayers()) {
				if (!on.hasPermission("command.staffmode")) {
					on.hidePlayer(vanishedtoOther);
				}
			}
		} else {
			this.vanish = vanish;
			for (Player on : Bukkit.getOnlinePlayers()) {
				on.showPlayer(vanishedtoOther);
			}
		}
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isStaff() {
		return staff;
	}

	public void setStaff(boolean staff) {
		this.staff = staff;
	}

	public boolean isVanish() {
		return vanish;
	}

	public boolean isStaffchat() {
		return staffchat;
	}

	public void setStaffchat(boolean staffchat) {
		this.staffchat = staffchat;
	}

	public boolean isHidestaff() {
		return hidestaff;
	}

	public void setHidestaff(boolean hidestaff) {
		this.hidestaff = hidestaff;
	}

	public boolean isSocialspy() {
		return socialspy;
	}

	public void setSocialspy(boolean socialspy) {
		this.socialspy = socialspy;
	}

	public Location getLastLocation() {
		return lastLocation;
	}

	public void setLastLocation(Location lastLocation) {
		this.lastLocation = lastLocation;
	}

	public boolean isMessageSoundOn() {
		return messageSoundOn;
	}

	public void setMessageSoundOn(boolean messageSoundOn) {
		this.messageSoundOn = messageSoundOn;
	}
}
