/*
 * Handles the mobdrops command: no argument or "help" prints a help screen, and "reload" rereads
 * the plugin's config from disk, so later death events use the new values.
 */
package belbenia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandReload implements CommandExecutor {
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    
    // The name check ignores case, and a sender without mobdrops.reload permission falls through
    // to the final false.
    if(cmd.getName().equalsIgnoreCase("MobDrops") && sender.hasPermission("mobdrops.reload")) {
      // The length test runs first, so args[0] is read only when an argument exists.
      if(args.length == 0 || args[0].equalsIgnoreCase("help")) {
         //Help
         sender.sendMessage(ChatColor.GOLD + "BelbeNia v1.4.3 by ExampleDev");
         sender.sendMessage(ChatColor.BLACK + "============================================");
         sender.sendMessage(ChatColor.GREEN + "/Mobdrops Reload - Reload's the MobDrops Config File");
         sender.sendMessage(ChatColor.GREEN + "/MobDrops Help - Displays this help screen");
         sender.sendMessage(ChatColor.BLACK + "============================================");
         return true;
      } else if(args[0].equalsIgnoreCase("reload")) {
         //Reload
         BelbeNia.getPlugin(BelbeNia.class).reloadConfig();
         sender.sendMessage(ChatColor.GREEN + "Mobdrops config reloaded");
         return true;
      }
      
      // Any other first argument, such as "foo", ends here.
      return false;
    }
    
    return false;
  }
}
