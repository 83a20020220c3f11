// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.Map;
import java.util.concurrent.Callable;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Server server;
    public Path dataFolder;
    private Config config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.commands.get(name);
    }

    public Config getConfig() {
        if (config == null) {
            config = new Config();
            // Defaults are merged into the map, so saveConfig writes them; Bukkit keeps them apart
            // unless copyDefaults(true) is set.
            config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
            Path file = dataFolder.resolve("config.yml");
            if (Files.exists(file))
                config.putAll(new Yaml().<Map<String, Object>>load(io(() -> Files.readString(file))));
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!Files.exists(dataFolder.resolve("config.yml")))
            io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), dataFolder.resolve("config.yml")));
    }

    public void saveConfig() {
        io(() -> Files.writeString(dataFolder.resolve("config.yml"), new Yaml().dumpAsMap(getConfig())));
    }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
