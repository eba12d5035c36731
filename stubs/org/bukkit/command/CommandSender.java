// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;
public class CommandSender {
  public String name;
  public boolean op;
  public String getName() { return name; }
  /**
   * Ignores the permission name and returns op, unlike Bukkit.
   */
  public boolean hasPermission(String permission) { return op; }
  public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
}
