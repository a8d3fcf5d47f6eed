/*
 * Nudges the launch velocity of healing potions thrown by sprinting, living players, and skips all
 * of this while a plugin named FastPot is enabled. For each HEAL effect, X and Z rise by 0.01 and
 * Y falls by 0.005. For example, a launch vector of (0.5, 0.2, 0.5) becomes (0.51, 0.195, 0.51).
 */
package me.selravex.basic.listener.fixes;

import me.selravex.basic.BasicPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class SmoothPotionListener implements Listener {

	private BasicPlugin plugin;

	public SmoothPotionListener(final BasicPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	private void onPlayerThrowPot(ProjectileLaunchEvent event) {
		// The check runs on every launch, so enabling or disabling FastPot takes effect without a
		// restart.
		if (Bukkit.getPluginManager().isPluginEnabled("FastPot")) {
			return;
		} else {
			if (event.getEntity() instanceof ThrownPotion && event.getEntity().getShooter() instanceof Player) {
				Player player = (Player) event.getEntity().getShooter();
				ThrownPotion potion = (ThrownPotion) event.getEntity();
				Vector velocity = event.getEntity().getVelocity();

				if (!player.isDead() && player.isSprinting()) {
					// The vector is changed and reapplied once per HEAL effect, so a potion
					// listing two such effects gets the nudge twice.
					for (PotionEffect potionEffect : potion.getEffects()) {

						if (potionEffect.getType().equals(PotionEffectType.HEAL)) {

							velocity.setX(velocity.getX() + 0.01);
							velocity.setY(velocity.getY() - 0.005);
							velocity.setZ(velocity.getZ() + 0.01);

							potion.setVelocity(velocity);
						}
					}
				}
			}
		}
	}
}
