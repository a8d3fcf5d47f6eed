/*
 * Converts '&'-prefixed colour codes in a string into Minecraft's section-sign colour codes.
 */
package me.selravex.basic.utils;

import net.md_5.bungee.api.ChatColor;

public class ColourUtil
{

    public static String colour(String s)
    {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
