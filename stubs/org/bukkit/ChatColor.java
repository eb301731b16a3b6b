// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
  BLACK, GOLD, GREEN;

  @Override
  public String toString() {
    return "\u00a7" + "06a".charAt(ordinal());
  }
}
