// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
  private static JavaPlugin loaded;
  public final Map<String, Command> commands = new HashMap<>();
  public Path configFile;
  private Config config;

  protected JavaPlugin() {
    loaded = this;
  }

  public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
    return type.cast(loaded);
  }

  public abstract void onEnable();

  public abstract void onDisable();

  public void setEnabled(boolean enabled) {
    if (enabled) {
      onEnable();
    } else {
      onDisable();
    }
  }

  public Command getCommand(String name) {
    return commands.get(name);
  }

  public Config getConfig() {
    return config;
  }

  public void reloadConfig() {
    // Bukkit layers the jar's config.yml as defaults under the file, but this stub reads only one
    // of the two, so keys missing from an existing file read as absent.
    try (InputStream in = Files.exists(configFile) ? Files.newInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
      config = new Config(new Yaml().load(in));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public void saveDefaultConfig() {
    try {
      if (Files.notExists(configFile)) {
        Files.createDirectories(configFile.getParent());
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  // Values by dotted path; only a save would copy the defaults.
  public record Config(Map<String, Object> values) {
    public Config options() {
      return this;
    }

    public void copyDefaults(boolean copy) {
    }

    public boolean getBoolean(String path) {
      return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
      return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    private Object get(String path) {
      Object value = values;
      for (String key : path.split("\\.")) {
        value = value instanceof Map<?, ?> map ? map.get(key) : null;
      }
      return value;
    }
  }
}
