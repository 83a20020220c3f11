/*
 * Saves the default config, then wires the nodrop command and drop listener to it.
 */
package solvotec.com;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    public static Main instance;

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();
        // Set before handlers are registered, since both reach the config through this field.
        instance = this;
        getCommand("nodrop").setExecutor(new noDropCommand());
        getServer().getPluginManager().registerEvents(new DropListener(), this);
    }

    @Override
    public void onDisable() {

    }
}
