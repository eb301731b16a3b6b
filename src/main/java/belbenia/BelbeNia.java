package belbenia;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class BelbeNia extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Plugin startup logic
        
        this.getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();
        
       // Disabling here stops the plugin before the listener and command are registered.
       if(!this.getConfig().getBoolean("plugin-enabled")) {
          this.setEnabled(false);
          System.out.println("BelbeNia is disabled in the config! Check the \"plugin-enabled\" variable in the BelbeNia config.yml to change this.");
       } else {
          Bukkit.getServer().getPluginManager().registerEvents(this, this);
          this.getCommand("mobdrops").setExecutor(new CommandReload());
       }
    }
    
    @EventHandler
    public void onDeath(EntityDeathEvent event) {
                
        // One roll in [0, 100) is shared by every entry, so a roll of 30 yields every entry whose
        // percentage is above 30 together.
        float random = (float) (Math.random() * 100);
        EntityType deadMobType = event.getEntityType();
        String deadMobName = deadMobType.name().toUpperCase();
        Location location = event.getEntity().getLocation();
        boolean mobEnabled = this.getConfig().getBoolean(deadMobName + ".enabled");
        boolean vanillaDropsEnabled = this.getConfig().getBoolean(deadMobName + ".vanilla");
       
        // Each entry is "NAME PERCENT AMOUNT" split on single spaces; fewer than three parts or
        // non-numeric values throw before any drop is changed.
        List<String> dropEntries = this.getConfig().getStringList(deadMobName + ".drops");
        List<String> drops = new ArrayList<String>();
        List<Double> percents = new ArrayList<Double>();
        List<Integer> amounts = new ArrayList<Integer>();
        
        for(String dropAndValues : dropEntries) {
            // Obtain the drop's name
            String drop = dropAndValues.split(" ")[0];
            // Obtain the drop's percentage
            String percentage = dropAndValues.split(" ")[1];
            // Obtain the drop's amount
            String amount = dropAndValues.split(" ")[2];
            // Add the drop to the drops array
            drops.add(drop);
            // Add the percentage to the percents array
            percents.add(Double.valueOf(percentage));
            // Add the amount to the amounts array
            amounts.add(Integer.valueOf(amount));
        }
        
        // Only an enabled mob without "vanilla: true" loses its vanilla drops. Players keep theirs.
        if(mobEnabled && !vanillaDropsEnabled && !deadMobType.equals(EntityType.PLAYER)) {           
           event.getDrops().clear();
        }        
        
        if(mobEnabled == true) {
           int counter = 0;

           for(String drop : drops) {   
              if(random < percents.get(counter)) {
                 //Make all letters capitalized/uppercase for easier use
                 drop = drop.toUpperCase();
                 //Need to remove whitespace for it to actually drop anything
                 drop = drop.trim();
                 // Drops AMOUNT separate one-item stacks; zero or a negative amount drops nothing.
                 // An unknown material name throws at valueOf.
                 for(int i = 0; i <= amounts.get(counter) - 1; i++) {
                    Material material = Material.valueOf(drop);
                    ItemStack itemStack = new ItemStack(material);
                    location.getWorld().dropItem(location, itemStack);
                 }
              }
                       
              counter++;
           }
        }
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }
}
