// Stand-in for a Bukkit server.
package org.bukkit;
import azik.main;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
public class Server {
  PluginManager pluginManager = new PluginManager();
  Timer timer = new Timer(true);
  Set<String> ops = new HashSet<>();
  main plugin = new main();
  public Server(Path plugins) {
    plugin.server = this;
    plugin.config = plugins.resolve("NoSpam/config.yml");
    plugin.onEnable();
  }
  public PluginManager getPluginManager() { return pluginManager; }
  /**
   * Returns the server itself, unlike Bukkit, which returns a separate BukkitScheduler.
   */
  public Server getScheduler() { return this; }
  public void scheduleSyncDelayedTask(Object plugin, Runnable task, long ticks) {
    // Runs the task on a Timer thread after ticks times 50 ms, not on Bukkit's main thread.
    timer.schedule(new TimerTask() { public void run() { task.run(); } }, ticks * 50);
  }
  public void input(String line) {
    String[] words = line.split(" ", 2);
    if (words[0].equals("op")) { ops.add(words[1]); return; }
    Player player = new Player();
    player.name = words[0];
    player.op = ops.contains(player.name);
    if (words[1].startsWith("/")) {
      String[] args = words[1].substring(1).split(" ");
      plugin.onCommand(player, new Command(), args[0], Arrays.copyOfRange(args, 1, args.length));
      return;
    }
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
    event.player = player;
    ((main) pluginManager.listener).onPlayerChat(event);
    if (!event.cancelled) System.out.println("<" + player.name + "> " + words[1]);
  }
  public static void main(String[] args) {
    Server server = new Server(Path.of("plugins"));
    new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::input);
    server.plugin.onDisable();
    server.timer.cancel();
  }
}
