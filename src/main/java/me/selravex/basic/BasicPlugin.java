/*
 * Starts the plugin and wires its parts together. onEnable first stores the static instance, then
 * checks for Essentials, builds the managers, binds command executors, registers listeners, writes
 * the default config, starts the message task, loads notes and starts a per-tick event. The
 * managers are created before any command or listener objects, so they are already set when those
 * objects are built. onDisable saves playtime, warps, staff state and notes. The getters and the
 * static getPlugin give other classes access to this shared state.
 */
package me.selravex.basic;

import java.util.Map;

import me.selravex.basic.autobroadcast.AutoBroadCastManager;
import me.selravex.basic.command.ChatModule.ClearChatCommand;
import me.selravex.basic.command.ChatModule.MuteChatCommand;
import me.selravex.basic.command.ChatModule.SlowChatCommand;
import me.selravex.basic.command.ChatModule.StaffChatCommand;
import me.selravex.basic.command.ChatModule.message.Message;
import me.selravex.basic.command.ChatModule.message.MessageManager;
import me.selravex.basic.command.ChatModule.message.command.MessageCommand;
import me.selravex.basic.command.ChatModule.message.command.ReplyCommand;
import me.selravex.basic.command.ChatModule.message.command.SocialSpyCommand;
import me.selravex.basic.command.ChatModule.message.command.TogglePrivateMessageCommand;
import me.selravex.basic.command.ChatModule.message.command.TogglePrivateMessageSoundCommand;
import me.selravex.basic.command.EssentialsModule.BroadCastCommand;
import me.selravex.basic.command.EssentialsModule.ClearCommand;
import me.selravex.basic.command.EssentialsModule.CopyInvCommand;
import me.selravex.basic.command.EssentialsModule.EatCommand;
import me.selravex.basic.command.EssentialsModule.EnchantCommand;
import me.selravex.basic.command.EssentialsModule.FlyCommand;
import me.selravex.basic.command.EssentialsModule.GameModeCommand;
import me.selravex.basic.command.EssentialsModule.GiveCommand;
import me.selravex.basic.command.EssentialsModule.HealCommand;
import me.selravex.basic.command.EssentialsModule.InvSeeCommand;
import me.selravex.basic.command.EssentialsModule.ItemCommand;
import me.selravex.basic.command.EssentialsModule.ListCommand;
import me.selravex.basic.command.EssentialsModule.PingCommand;
import me.selravex.basic.command.EssentialsModule.PlayTimeCommand;
import me.selravex.basic.command.EssentialsModule.RenameCommand;
import me.selravex.basic.command.EssentialsModule.SeenCommand;
import me.selravex.basic.command.EssentialsModule.SpeedCommand;
import me.selravex.basic.command.EssentialsModule.TopCommand;
import me.selravex.basic.command.EssentialsModule.TpsCommand;
import me.selravex.basic.command.EssentialsModule.VanishCommand;
import me.selravex.basic.command.ExtraModule.HideStaffCommand;
import me.selravex.basic.command.TeleportModule.BackCommand;
import me.selravex.basic.command.TeleportModule.TeleportAllCommand;
import me.selravex.basic.command.TeleportModule.TeleportCommand;
import me.selravex.basic.command.TeleportModule.TeleportHereCommand;
import me.selravex.basic.command.TeleportModule.WorldCommand;
import me.selravex.basic.data.PlayerData;
import me.selravex.basic.event.TickEvent;
import me.selravex.basic.freeze.Freeze;
import me.selravex.basic.freeze.FreezeListener;
import me.selravex.basic.freeze.FreezeManager;
import me.selravex.basic.freeze.command.FreezeCommand;
import me.selravex.basic.listener.AsyncPotionListener;
import me.selravex.basic.listener.PlayerChatListener;
import me.selravex.basic.listener.PlayerListener;
import me.selravex.basic.listener.VanishListener;
import me.selravex.basic.listener.fixes.BookExpliotFixListener;
import me.selravex.basic.listener.fixes.PermLessListener;
import me.selravex.basic.listener.fixes.PhaseListener;
import me.selravex.basic.listener.fixes.SmoothPotionListener;
import me.selravex.basic.listener.fixes.WorldEditFixListener;
import me.selravex.basic.note.FlatFileNoteManager;
import me.selravex.basic.note.NoteListener;
import me.selravex.basic.note.NoteManager;
import me.selravex.basic.note.command.NoteCommand;
import me.selravex.basic.profile.ProfileManager;
import me.selravex.basic.staffmode.StaffCommand;
import me.selravex.basic.staffmode.StaffListener;
import me.selravex.basic.staffmode.StaffManager;
import me.selravex.basic.utils.ColourUtil;
import me.selravex.basic.utils.TPSUtils;
import me.selravex.basic.utils.itemdb.ItemDb;
import me.selravex.basic.utils.itemdb.SimpleItemDb;
import me.selravex.basic.warp.FlatFileWarpManager;
import me.selravex.basic.warp.Warp;
import me.selravex.basic.warp.WarpCommand;
import me.selravex.basic.warp.WarpsCommand;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BasicPlugin extends JavaPlugin
{

  /**
   * Null until onEnable assigns it. Configuration's static fields read the config through this, so
   * they need it set first.
   */
  private static BasicPlugin plugin;
  private ItemDb itemDb;
  private StaffManager staffManager;
  private ProfileManager profileManager;
  private MessageManager messageManager;
  private PlayTimeManager playTimeManager;
  private Warp warpManager;
  private PlayerData dataProfile;
  private NoteManager noteManager;
  private FreezeManager freezeManager;
  private TPSUtils tpsUtils;

  @Override
  public void onEnable()
  {
    // Must come before everything else, so that any object built below that calls getPlugin gets
    // this instance rather than null.
    BasicPlugin.plugin = this;
    // If Essentials is enabled, this disables the plugins. Control then comes back here and the
    // remaining steps still run.
    registerSetup();
    registerManagers();
    registerCommands();
    registerListeners();
    registerDatas();

    // copyDefaults(true) merges the defaults from the bundled config.yml into the live config.
    // saveConfig then writes the merged result to disk, so keys missing from the file get filled
    // in.
    getConfig().options().copyDefaults(true);
    saveConfig();
    // The message task is started only here, once registerManagers has assigned messageManager.
    getMessageManager().messageTask();
    // The field is used directly, and registerManagers set it above, so loading notes cannot hit a
    // null manager.
    this.noteManager.loadNote();

    // Fires a TickEvent on the main thread after one tick and then every tick, which is about 20
    // events a second at 20 TPS. Listeners can do per-tick work by handling this event, without
    // scheduling tasks of their own.
    new BukkitRunnable()
    {
      public void run()
      {
        Bukkit.getPluginManager().callEvent(new TickEvent());
      }
    }.runTaskTimer(this, 1L, 1L);
  }

  /**
   * Every manager gets its own single instance here. Most of them receive the plugin; the note,
   * freeze and TPS objects are built without it.
   */
  private void registerManagers()
  {

    this.itemDb = new SimpleItemDb(this);
    this.staffManager = new StaffManager(this);
    this.profileManager = new ProfileManager(this);
    // The MessageManager field is filled with the Message implementation.
    this.messageManager = new Message(this);
    this.playTimeManager = new PlayTimeManager(this);
    // The Warp-typed field is backed by the flat-file implementation, which is what saveWarps in
    // onDisable calls on.
    this.warpManager = new FlatFileWarpManager(this);
    this.dataProfile = new PlayerData(this);
    this.noteManager = new FlatFileNoteManager();
    this.freezeManager = new Freeze();
    this.tpsUtils = new TPSUtils();
    // The object is not kept in a field; only its constructor runs here.
    new AutoBroadCastManager(this);
  }

  private void registerSetup()
  {
    // If Essentials is not loaded and enabled, the method returns right away and startup goes on
    // as normal.
    if (!Bukkit.getPluginManager().isPluginEnabled("Essentials")) {
      return;
    }
    System.out.print(ColourUtil.colour("&c&lUtilities cannot be loaded into the server if &aEssentials &c&l is enabled!"));
    System.out.print(ColourUtil.colour("&c&lUtilities cannot be loaded into the server if &aEssentials &c&l is enabled!"));
    System.out.print(ColourUtil.colour("&c&lUtilities cannot be loaded into the server if &aEssentials &c&l is enabled!"));
    // disablePlugins disables every plugin on the server, this one included, not only Essentials.
    Bukkit.getPluginManager().disablePlugins();
  }

  private void registerDatas()
  {
  }

  /**
   * BackCommand and SlowChatCommand are registered here as listeners and again in registerCommands
   * as executors. These are separate instances, so any state held in their fields is not shared
   * between the listener and the executor.
   */
  private void registerListeners()
  {
    PluginManager manager = Bukkit.getPluginManager();
    manager.registerEvents(new PlayerChatListener(this), this);
    manager.registerEvents(new PlayerListener(), this);
    manager.registerEvents(new BackCommand(this), this);
    manager.registerEvents(new WorldEditFixListener(), this);
    manager.registerEvents(new AsyncPotionListener(), this);
    manager.registerEvents(new SlowChatCommand(this), this);
    manager.registerEvents(new StaffListener(this), this);
    manager.registerEvents(new VanishListener(this), this);
    manager.registerEvents(new BookExpliotFixListener(), this);
    manager.registerEvents(new NoteListener(), this);
    manager.registerEvents(new SmoothPotionListener(this), this);
    manager.registerEvents(new FreezeListener(this), this);
    manager.registerEvents(new PhaseListener(), this);
    manager.registerEvents(new PermLessListener(), this);

  }

  /**
   * getCommand returns null for a name that plugin.yml does not declare, and setExecutor would
   * then throw. Each name here, including the capitalised "Item", must match a command entry in
   * plugin.yml.
   */
  private void registerCommands()
  {
    getCommand("give").setExecutor(new GiveCommand());
    getCommand("eat").setExecutor(new EatCommand());
    getCommand("back").setExecutor(new BackCommand(this));
    getCommand("teleporthere").setExecutor(new TeleportHereCommand());
    getCommand("mutechat").setExecutor(new MuteChatCommand());
    getCommand("broadcast").setExecutor(new BroadCastCommand());
    getCommand("invsee").setExecutor(new InvSeeCommand(this));
    getCommand("ping").setExecutor(new PingCommand());
    getCommand("top").setExecutor(new TopCommand());
    getCommand("clear").setExecutor(new ClearCommand());
    getCommand("fly").setExecutor(new FlyCommand());
    getCommand("enchant").setExecutor(new EnchantCommand());
    getCommand("world").setExecutor(new WorldCommand());
    getCommand("rename").setExecutor(new RenameCommand());
    getCommand("teleportall").setExecutor(new TeleportAllCommand());
    getCommand("gamemode").setExecutor(new GameModeCommand());
    getCommand("Item").setExecutor(new ItemCommand());
    getCommand("teleport").setExecutor(new TeleportCommand());
    getCommand("clearchat").setExecutor(new ClearChatCommand());
    getCommand("slowchat").setExecutor(new SlowChatCommand(this));
    getCommand("tps").setExecutor(new TpsCommand(this));
    getCommand("copyinv").setExecutor(new CopyInvCommand());
    getCommand("speed").setExecutor(new SpeedCommand(this));
    getCommand("staffmode").setExecutor(new StaffCommand(this));
    getCommand("message").setExecutor(new MessageCommand(this));
    getCommand("reply").setExecutor(new ReplyCommand(this));
    getCommand("togglemessages").setExecutor(new TogglePrivateMessageCommand(this));
    getCommand("togglemessagesound").setExecutor(new TogglePrivateMessageSoundCommand(this));
    getCommand("playtime").setExecutor(new PlayTimeCommand(this));
    getCommand("seen").setExecutor(new SeenCommand(this));
    getCommand("warps").setExecutor(new WarpsCommand(this));
    getCommand("warp").setExecutor(new WarpCommand(this));
    getCommand("vanish").setExecutor(new VanishCommand(this));
    getCommand("list").setExecutor(new ListCommand(this));
    getCommand("note").setExecutor(new NoteCommand(this));
    getCommand("freeze").setExecutor(new FreezeCommand(this));
    getCommand("hidestaff").setExecutor(new HideStaffCommand(this));
    getCommand("heal").setExecutor(new HealCommand());
    getCommand("socialspy").setExecutor(new SocialSpyCommand(this));
    getCommand("staffchat").setExecutor(new StaffChatCommand(this));

    // Covers every command that plugin.yml declares, not just those bound above. Each one gets the
    // permission "command." plus its name, for example "give" becomes "command.give". This
    // replaces any permission set in plugin.yml, and failing the check shows the red message.
    Map<String, Map<String, Object>> map = getDescription().getCommands();
    for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
      PluginCommand command = getCommand(entry.getKey());
      command.setPermission("command." + entry.getKey());
      command.setPermissionMessage(ChatColor.RED + "You do not have permission for this command.");
    }
  }

  /**
   * Saves playtime, warps, staff state and notes in that order. These managers were created in
   * onEnable, so they must exist by the time this runs.
   */
  @Override
  public void onDisable()
  {

    getPlayTimeManager().savePlaytimeData();
    getWarpManager().saveWarps();
    getStaffManager().onDisable();
    this.noteManager.saveNote();
  }

  /**
   * Returns null until onEnable has run. Static initialisers that call this, such as those in
   * Configuration, depend on that order.
   */
  public static BasicPlugin getPlugin() {
    return plugin;
  }

  public ItemDb getItemDb() {
    return this.itemDb;
  }

  public StaffManager getStaffManager() {
    return this.staffManager;
  }

  public ProfileManager getProfileManager() {
    return this.profileManager;
  }

  public MessageManager getMessageManager() {
    return this.messageManager;
  }

  public PlayTimeManager getPlayTimeManager() {
    return this.playTimeManager;
  }

  /**
   * The return type is Warp, not the flat-file class, so callers see only the Warp API.
   */
  public Warp getWarpManager() {
    return this.warpManager;
  }

  public PlayerData getDataProfile() {
    return this.dataProfile;
  }

  public NoteManager getNoteManager()
  {
    return this.noteManager;
  }

  public FreezeManager getFreezeManager()
  {
    return this.freezeManager;
  }

  public TPSUtils getTpsUtils()
  {
    return this.tpsUtils;
  }
}
