// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;
public class JavaPlugin {
  public Server server;
  public Path config;
  Map<String, Object> values;
  public Server getServer() { return server; }
  /**
   * Shares the global logger, unlike Bukkit's per-plugin logger.
   */
  public Logger getLogger() { return Logger.getGlobal(); }
  public void saveDefaultConfig() {
    if (Files.exists(config)) return;
    try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
      Files.createDirectories(config.getParent());
      Files.copy(in, config);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
  public void reloadConfig() {
    try { values = new Yaml().load(Files.readString(config)); } catch (IOException e) { throw new UncheckedIOException(e); }
  }
  /**
   * Returns the plugin itself rather than a FileConfiguration as in Bukkit.
   */
  public JavaPlugin getConfig() { if (values == null) reloadConfig(); return this; }
  public String getString(String path, String def) { return values.getOrDefault(path, def).toString(); }
  public long getLong(String path) { return ((Number) values.getOrDefault(path, 0)).longValue(); }
}
