package me.selravex.basic.utils;

/**
 * Created and handed out by BasicPlugin; nothing calls a member yet.
 */
public class TPSUtils
{

}
