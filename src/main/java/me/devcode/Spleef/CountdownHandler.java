/*
 * Drives the game's timed phases as chained Bukkit timer tasks that each fire once per second (20
 * ticks). The lobby countdown in onCountdownStart announces the remaining seconds and shows them
 * to players. At zero it gives every online player a shovel, teleports everyone to the configured
 * spawn, sets status to WAIT and starts one startGame chain per player. Each chain then runs
 * startGame, inGame and endCountdown in turn, moving Spleef.status through INGAME and END and
 * finally shutting the server down. setInt must run before the countdown so the map name, builder
 * and player limits are loaded.
 */
package me.devcode.Spleef;

import me.devcode.SpleefMethods.SpleefMethods;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class CountdownHandler
{

  /**
   * Handle of the lobby countdown task, assigned each time onCountdownStart schedules it.
   */
  public static BukkitTask firsttask;
  /**
   * Shared lobby seconds. It starts one above 60 because each tick decrements before announcing,
   * so the first value shown is 60. It is set back to 61 when the countdown aborts for lack of
   * players.
   */
  public static int lobbytimer = 61;

  String map = "";
  String mapbauer = "";
  public static int minPlayers = 0;
  public static int maxPlayers = 0;

  /**
   * Loads the map name, map builder and player limits from the config only when the Gesetzt flag
   * is true. Otherwise the fields keep their empty-string or zero defaults.
   */
  public void setInt()
  {

    if (Spleef.plugin.getConfig().getBoolean("Gesetzt"))
    {
      this.map = Spleef.plugin.getConfig().getString("Map");
      this.mapbauer = Spleef.plugin.getConfig().getString("MapBauer");
      CountdownHandler.minPlayers = Spleef.plugin.getConfig().getInt("MinPlayers");
      CountdownHandler.maxPlayers = Spleef.plugin.getConfig().getInt("MaxPlayers");
    }
  }

  public void onCountdownStart()
  {
    // Scheduled with delay 0 and period 20 ticks, so the first run happens immediately and the
    // rest follow once per second.
    firsttask = new BukkitRunnable()
    {

      @Override
      public void run()
      {

        if (lobbytimer <= lobbytimer)
        {
          // Each tick lowers the timer first, then writes it to every player's XP level as a
          // visible countdown.
          lobbytimer--;
          for (Player all : Bukkit.getOnlinePlayers())
          {
            all.setLevel(lobbytimer);
          }
        }
        if (lobbytimer == 60 || lobbytimer == 30 || lobbytimer == 20 || lobbytimer == 15)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            all.sendMessage(Spleef.prefix + "§cDu wirst in §e" + lobbytimer + " §cSekunden teleportiert");
          }
        }

        if (lobbytimer == 10)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            SpleefMethods.sendTitel(all, "§c" + lobbytimer);
          }
        }

        if (lobbytimer == 5)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            SpleefMethods.sendTitel(all, "§c" + lobbytimer);
          }
        }

        if (lobbytimer == 4)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            SpleefMethods.sendTitel(all, "§c" + lobbytimer);
          }
        }

        if (lobbytimer == 3)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            SpleefMethods.sendTitel(all, "§c" + lobbytimer);
          }
        }

        if (lobbytimer == 2)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            SpleefMethods.sendTitel(all, "§c" + lobbytimer);
          }
        }

        if (lobbytimer == 1)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            SpleefMethods.sendTitel(all, "§c" + lobbytimer);
          }
        }

        // At zero the task equips and teleports everyone, switches to WAIT, stops itself, and then
        // hands each player to startGame.
        if (lobbytimer == 0)
        {

          for (Player all : Bukkit.getOnlinePlayers())
          {
            ItemStack istack = new ItemStack(Material.IRON_SPADE);
            // Unbreaking 100 is above the normal enchantment cap, which is why
            // addUnsafeEnchantment is used here.
            istack.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
            ItemMeta imeta = istack.getItemMeta();
            imeta.setDisplayName("§2Spleef");
            istack.setItemMeta(imeta);
            all.getInventory().addItem(istack);
            all.updateInventory();
            SpleefMethods.sendTitel(all, "§cDas Spiel startet in §e5 §cSekunden");

            SpleefMethods.sendUntertitel(all, "§cDu Spielst auf der Map §e" + map);
          }
          // The spawn position comes from the Spawn.* config keys, and the world is looked up by
          // its stored name.
          World w = Bukkit.getWorld(Spleef.plugin.getConfig().getString("Spawn.World"));
          final double x = Spleef.plugin.getConfig().getDouble("Spawn.X");
          final double y = Spleef.plugin.getConfig().getDouble("Spawn.Y");
          final double z = Spleef.plugin.getConfig().getDouble("Spawn.Z");

          Location loc = new Location(w, x, y, z);

          for (Player all : Bukkit.getOnlinePlayers())
          {
            all.teleport(loc);
          }
          Spleef.status = GameStatus.WAIT;
          // cancel() only prevents future runs. The remainder of this run, including the player
          // check below, still executes.
          cancel();
          for (Player all : Bukkit.getOnlinePlayers())
          {
            startGame(all);

          }

        }

        // Evaluated on every tick. If fewer than minPlayers are online, every player is told, the
        // task stops, the timer returns to 61 and gestartet is cleared.
        if (lobbytimer <= lobbytimer && Bukkit.getOnlinePlayers().size() < minPlayers)
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            all.sendMessage(Spleef.prefix + "§cEs sind zu wenige §eSpieler §conline!");
          }

          cancel();
          lobbytimer = 61;
          Spleef.gestartet = false;
        }
      }
    }.runTaskTimer(Spleef.plugin, 0, 20L);

  }

  /**
   * Per-player pre-game timer. startg begins at 6 and drops by one per run, reaching 5 on the
   * immediate first run and then 4, 3, 2, 1, 0. At 3 it shows the map builder, and at 0 it sets
   * INGAME and starts that player's inGame clock.
   */
  public void startGame(final Player all)
  {
    new BukkitRunnable()
    {

      int startg = 6;

      @Override
      public void run()
      {
        if (startg <= startg)
        {
          startg--;
        }

        if (startg == 3)
        {
          SpleefMethods.sendUntertitel(all, "§cDie Map wurde von §e" + mapbauer + " §cgebaut");
        }

        if (startg == 0)
        {
          Spleef.status = GameStatus.INGAME;
          cancel();
          inGame(all);
        }

      }
    }.runTaskTimer(Spleef.plugin, 0, 20L);

  }

  /**
   * Per-player game clock of 300 seconds. The first run drops stop to 300, so 300/60 gives a
   * 5-minute notice, and 120 and 60 give 2 and 1 minute(s). Second notices follow at 30, 15, 10
   * and then each of 5 down to 2.
   */
  public void inGame(final Player all)
  {
    new BukkitRunnable()
    {

      int stop = 301;

      @Override
      public void run()
      {
        if (stop <= stop)
        {
          stop--;
        }
        if (stop == 300 || stop == 120 || stop == 60)
        {
          all.sendMessage(Spleef.prefix + "§cDas Spiel endet in §e" + (stop / 60) + " §cMinute(n)");
        }
        if (stop == 30 || stop == 15 || stop == 10 || (stop <= 5 && stop > 1))
        {
          all.sendMessage(Spleef.prefix + "§cDas Spiel endet in §e" + (stop) + " §cSekunde(n)");

        }
        // When time runs out, the player is told there is no winner, sent to the Lobby.* config
        // position, and passed to endCountdown.
        if (stop == 0)
        {
          all.sendMessage(Spleef.prefix + "§cDas §eSpiel §cist vorbei! Es gab keinen §eGewinner");
          World w = Bukkit.getWorld(Spleef.plugin.getConfig().getString("Lobby.World"));
          final double x = Spleef.plugin.getConfig().getDouble("Lobby.X");
          final double y = Spleef.plugin.getConfig().getDouble("Lobby.Y");
          final double z = Spleef.plugin.getConfig().getDouble("Lobby.Z");

          Location loc = new Location(w, x, y, z);
          all.teleport(loc);

          cancel();
          endCountdown(all);
        }
      }
    }.runTaskTimer(Spleef.plugin, 0, 20L);

  }

  /**
   * Sets END at once, then shows a restart subtitle counting 10 down to 0 and calls
   * Bukkit.shutdown when the count reaches 0.
   */
  public void endCountdown(final Player all)
  {
    Spleef.status = GameStatus.END;
    new BukkitRunnable()
    {

      int ec = 11;

      @Override
      public void run()
      {
        if (ec <= ec)
        {
          ec--;
          SpleefMethods.sendUntertitel(all, Spleef.prefix + "§cDer Server restartet in §e" + ec + " §cSekunde(n)");
        }
        if (ec == 0)
        {
          Bukkit.shutdown();

        }
      }
    }.runTaskTimer(Spleef.plugin, 0, 20L);

  }

}
