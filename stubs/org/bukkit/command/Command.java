// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class Command {
  public final String name, usage;
  /**
   * This starts as null here, whereas a real PluginCommand starts with its owning plugin as
   * executor.
   */
  public CommandExecutor executor;

  public Command(String name, String usage) {
    this.name = name;
    this.usage = usage;
  }

  public String getName() {
    return name;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }
}
