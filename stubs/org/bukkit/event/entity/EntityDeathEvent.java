// Stand-in for Bukkit's EntityDeathEvent.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public record EntityDeathEvent(EntityType getEntityType, Entity getEntity, List<ItemStack> getDrops) {
  /**
   * Unlike Bukkit's LivingEntity, this stub's entity holds only a location.
   */
  public record Entity(Location getLocation) {
  }
}
