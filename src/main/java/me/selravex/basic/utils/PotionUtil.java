/*
 * Applies a potion effect to a player, either for a given duration or for an effectively endless
 * one.
 */
package me.selravex.basic.utils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionUtil
{
	
	public static void addPotionEffect(Player player, PotionEffectType type, int length, int power)
	{
		player.addPotionEffect(new PotionEffect(type, length, power));
	}
	
	public static void addPotionEffectMax(Player player, PotionEffectType type, int power)
	{
		// Integer.MAX_VALUE ticks serves as the endless duration; power is the amplifier, so 0
		// gives level one.
		player.addPotionEffect(new PotionEffect(type, Integer.MAX_VALUE, power));
	}
	
}
