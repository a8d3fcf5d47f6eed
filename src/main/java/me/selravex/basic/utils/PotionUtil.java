package me.selravex.basic.utils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionUtil
{
	
	/**
	 * The duration is in ticks, and the amplifier starts at 0, so a power of 1 gives level II.
	 */
	public static void addPotionEffect(Player player, PotionEffectType name, int lenght, int power)
	{
		player.addPotionEffect(new PotionEffect(name, lenght, power));
	}
	
	/**
	 * Integer.MAX_VALUE ticks makes the effect last for practical purposes forever.
	 */
	public static void addPotionEffectMax(Player player, PotionEffectType name, int power)
	{
		player.addPotionEffect(new PotionEffect(name, Integer.MAX_VALUE, power));
	}
	
}
