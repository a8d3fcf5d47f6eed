package me.selravex.basic.utils;

public class JavaUtils
{

    /**
     * The number in the text, or null when it is not one.
     */
    public static Double tryParseDouble(String s)
    {
        try
        {
            return Double.parseDouble(s);
        }
        catch (NumberFormatException ex)
        {
            // Null rather than 0, so callers can tell bad text from a real zero.
            return null;
        }
    }
}
