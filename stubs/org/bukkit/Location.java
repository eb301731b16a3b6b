// Stand-in for Bukkit's Location and World, which prints what is dropped.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public record Location(World getWorld) {
  public static class World {
    public void dropItem(Location location, ItemStack item) {
      System.out.println("Dropped " + item.getType());
    }
  }
}
