// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.function.Consumer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(Consumer<String> out) {
        super(out);
    }
}
