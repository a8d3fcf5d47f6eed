// Stand-in for the Bukkit API: the kinds of potion effect.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType HEAL = new PotionEffectType();
    public static final PotionEffectType SPEED = new PotionEffectType();
}
