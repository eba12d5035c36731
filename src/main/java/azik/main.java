/*
 * Throttles player chat: after a player without the bypass permission sends a message, their name
 * enters a shared set, and later messages are cancelled with a warning until a scheduled task
 * removes the name. It also answers a reload command, behind a permission check, and an info
 * command. Config texts are read on each use, with & turned into § colour codes and doubled
 * apostrophes collapsed to one.
 */
package azik;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main
  extends JavaPlugin
  implements Listener
{
  /**
   * Synchronized because chat events add names on async threads while the scheduled removal runs
   * on the main server thread.
   */
  Set<String> nospam = java.util.Collections.synchronizedSet(new HashSet<String>());
  long time;
  String message;
  String noperm;
  String mreload;
  
  public void onEnable()
  {
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(this, this);
    getLogger().info("[NoSpam] enable");
    saveDefaultConfig();
  }
  
  public void onDisable()
  {
    getLogger().info("[NoSpam] disable");
      saveDefaultConfig();
  }

    
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	    // Re-read on every command, so a reload takes effect at once.
	    this.noperm = getConfig().getString("noperm", "&eYou don''t have access to use this command");
	    this.noperm = this.noperm.replace("&", "§");
	    this.noperm = this.noperm.replace("''", "'"); 
	    this.mreload = getConfig().getString("mreload", "&eThis plugin as been reload!");
	    this.mreload = this.mreload.replace("&", "§");
	    this.mreload = this.mreload.replace("''", "'"); 
	    this.mreload = "§c[§4NoSpam§c] " + this.mreload;
	    // The typed label is matched, not the command's registered name.
	    if(label.equalsIgnoreCase("nreload")){
	      if(sender.hasPermission("nospam.reload")){
	    	reloadConfig();
	    	saveDefaultConfig();
	    	sender.sendMessage(this.mreload);
	      }else {
	    	  sender.sendMessage(this.noperm);
	      }
	    	
	    }else if(label.equalsIgnoreCase("ns")){
	    	sender.sendMessage("§2--------------§NoSpam§4--------------");
	    	sender.sendMessage("§2Plugin made by Sam");
	    	sender.sendMessage("§2------------------------------------------");
	    }
	  return false;
	    
  }

  @EventHandler
  public void onPlayerChat(AsyncPlayerChatEvent e)
  {
	final Player player = e.getPlayer();
    this.message = getConfig().getString("message", "&aPlease don''t spam!");
    this.message = this.message.replace("&", "§");
    this.message = this.message.replace("''", "'"); 
    this.message = "§c[§4NoSpam] " + this.message;
    // configured in seconds, scheduler works in ticks
    this.time = getConfig().getLong("time");
    // The scheduler counts 20 ticks per second, so a configured 3 becomes 60 ticks.
    this.time *= 20L;
    boolean onCooldown = nospam.contains(player.getName());
    if (!player.hasPermission("nospam.bypass"))
    {
      if (!onCooldown)
      {
        // This message goes through; messages sent before the task runs are cancelled.
        nospam.add(player.getName());
        // allow the player to chat again once the cooldown has passed
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
        {
          public void run()
          {
            // Runs on the main thread after the delay and lets the player chat again.
            nospam.remove(player.getName());
          }
        }, this.time);
      }
      else
      {
        e.setCancelled(true);
        player.sendMessage(this.message);
      }
    }
  }
}
