// Stand-in for the Minecraft server: enables the plugin in plugin.yml, then runs console lines.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.EntityType;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
  private static Bukkit server;
  private final List<Listener> listeners = new ArrayList<>();

  public static Bukkit getServer() {
    return server;
  }

  public Bukkit getPluginManager() {
    return this;
  }

  /**
   * The plugin argument is ignored here, whereas Bukkit ties each listener to its plugin.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) {
    listeners.add(listener);
  }

  public static void main(String[] args) throws Exception {
    server = new Bukkit();
    Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    var plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
    plugin.configFile = Path.of("plugins/" + yml.get("name") + "/config.yml");
    ((Map<String, Map<String, String>>) yml.get("commands"))
        .forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"))));
    plugin.reloadConfig();
    plugin.setEnabled(true);
    for (var console = new Scanner(System.in); console.hasNextLine();) {
      String[] words = console.nextLine().replaceFirst("^/", "").split(" ");
      var command = plugin.commands.get(words[0]);
      if (words[0].equals("kill")) {
        var drops = new ArrayList<>(Arrays.stream(words, 2, words.length).map(name -> new ItemStack(Material.valueOf(name))).toList());
        var location = new Location(new Location.World());
        var event = new EntityDeathEvent(EntityType.valueOf(words[1]), new EntityDeathEvent.Entity(location), drops);
        for (var listener : server.listeners) {
          for (var method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
              // Every @EventHandler method receives the death event whatever its parameter type,
              // unlike Bukkit, which picks handlers by event type and priority.
              method.invoke(listener, event);
            }
          }
        }
        drops.forEach(item -> location.getWorld().dropItem(location, item));
      } else if (command == null || command.executor == null) {
        System.out.println("Unknown command");
      } else if (!command.executor.onCommand(new CommandSender(), command, words[0],
          Arrays.copyOfRange(words, 1, words.length))) {
        System.out.println(command.usage);
      }
    }
  }
}
