// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
  ARROW, BONE, DIAMOND, EMERALD, GUNPOWDER, IRON_INGOT, LEATHER, ROTTEN_FLESH
}
