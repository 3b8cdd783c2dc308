/*
 * Plugin entry point that holds the game-wide state as static fields shared with the countdown and
 * the listeners. onEnable stores the instance, binds the four command executors, writes default
 * settings on first run, loads them into the countdown and registers the seven event listeners.
 * onDisable calls BlockBreak.onReset and logs the stop.
 */
package me.devcode.Spleef;

import java.util.ArrayList;
import java.util.logging.Logger;

import me.devcode.SpleefCommands.Build;
import me.devcode.SpleefCommands.SpleefCMD;
import me.devcode.SpleefCommands.Start;
import me.devcode.SpleefCommands.Stats;
import me.devcode.SpleefListeners.BlockBreak;
import me.devcode.SpleefListeners.Damage;
import me.devcode.SpleefListeners.Food;
import me.devcode.SpleefListeners.JoinListener;
import me.devcode.SpleefListeners.LoginListener;
import me.devcode.SpleefListeners.MoveEvent;
import me.devcode.SpleefListeners.QuitListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Spleef
  extends JavaPlugin
{
  /**
   * Uses the root logger, so messages are not tied to a plugin-specific logger name.
   */
  public static Logger logger = Logger.getLogger("");
  public static String prefix = "§8[§1Spleef§8] ";
  public static String noperm = prefix + " §cDafür hast du keine Permissions";
  public static Spleef plugin;
  /**
   * Starts at LOBBY. CountdownHandler later moves it to WAIT, INGAME and END.
   */
  public static GameStatus status = GameStatus.LOBBY;
  public static CountdownHandler countdown = new CountdownHandler();
  public static ArrayList<String> spec = new ArrayList<>();
  public static boolean gestartet = false;

  public void onEnable()
  {
    // Must be set first, because the config calls below and CountdownHandler reach the plugin
    // through this static field.
    plugin = this;
    getCommand("spleef").setExecutor(new SpleefCMD());
    getCommand("stats").setExecutor(new Stats());
    getCommand("start").setExecutor(new Start());
    getCommand("build").setExecutor(new Build());

    logger.info("[Spleef] Gestartet");
    // On first run the defaults are written and Gesetzt is saved as true, so the setInt call right
    // after finds the flag set and reads these values.
    if (!plugin.getConfig().getBoolean("Gesetzt"))
    {
      plugin.getConfig().set("MinPlayers", 1);
      plugin.getConfig().set("MaxPlayers", 8);
      plugin.getConfig().set("Map","MAP");
      plugin.getConfig().set("MapBauer","MAPBAUER");
      plugin.getConfig().set("Gesetzt", true);
      plugin.saveConfig();
    }
    countdown.setInt();

    onRegisterListeners();

  }

  public void onDisable()
  {
    BlockBreak.onReset();
    logger.info("[Spleef] Gestoppt");
  }

  public void onRegisterListeners()
  {
    PluginManager pm = getServer().getPluginManager();

    pm.registerEvents(new JoinListener(), this);
    pm.registerEvents(new Damage(), this);
    pm.registerEvents(new BlockBreak(), this);
    pm.registerEvents(new MoveEvent(), this);
    pm.registerEvents(new Food(), this);
    pm.registerEvents(new QuitListener(), this);
    pm.registerEvents(new LoginListener(), this);

  }

  /**
   * Answers any command routed to the plugin itself rather than to an executor by sending two
   * fixed info lines, and always reports success.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    sender.sendMessage("§8[§6Nordlicht§8] §7Das §aSpleef§7-§aPlugin §7wurde von §aNordlicht §7programmiert!");
    sender.sendMessage("§8[§6Nordlicht§8] §7Webseite: §bhttp://nordlicht.example");

    return true;
  }

}
