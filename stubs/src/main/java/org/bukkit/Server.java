// Stand-in for a Bukkit server: enables plugins/*.jar and plays its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final File folder;
    private List<String> out = new ArrayList<>();

    public Server(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); )
            server.run(line);
    }

    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        // Creates the data folder at load, which Bukkit leaves to the plugin.
        plugin.dataFolder = Files.createDirectories(folder.toPath().resolve("plugins/" + description.get("name")));
        for (String name : ((Map<String, ?>) description.get("commands")).keySet())
            commands.put(name, new Command());
        plugin.onEnable();
        print(description.get("name") + " enabled");
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public List<String> run(String line) throws Exception {
        out = new ArrayList<>();
        String[] words = line.split(" +");
        if (words.length == 2 && words[0].equals("op")) {
            player(words[1]).op = true;
        } else if (words.length == 2 && words[1].equals("drop")) {
            PlayerDropItemEvent event = new PlayerDropItemEvent(player(words[0]));
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                        method.invoke(listener, event);
            print(words[0] + (event.cancelled ? " kept the item" : " dropped the item"));
        } else {
            int at = words.length > 1 && words[1].startsWith("/") ? 1 : 0;
            // The console sender here is never op, so its hasPermission is always false, unlike
            // Bukkit's console, which holds every permission.
            CommandSender sender = at == 1 ? player(words[0]) : new CommandSender(this::print);
            String label = words[at].replace("/", "").toLowerCase();
            // On a false return only "/label" is sent, not the usage text from plugin.yml as in
            // Bukkit.
            Command command = commands.get(label);
            if (command == null)
                print("Unknown command: " + label);
            else if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length)))
                sender.sendMessage("/" + label);
        }
        return out;
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(message -> print("[" + n + "] " + message)));
    }

    private void print(String line) {
        System.out.println(line);
        out.add(line);
    }
}
