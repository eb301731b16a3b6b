// Stand-in for Bukkit's CommandSender: the console, which has every permission.
package org.bukkit.command;

public class CommandSender {
  public void sendMessage(String message) {
    System.out.println(message);
  }

  public boolean hasPermission(String permission) {
    return true;
  }
}
