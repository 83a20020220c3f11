// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.function.Consumer;

public class CommandSender {
    public boolean op;
    private final Consumer<String> out;

    public CommandSender(Consumer<String> out) {
        this.out = out;
    }

    /**
     * Any name gives op, ignoring Bukkit's permission defaults.
     */
    public boolean hasPermission(String name) {
        return op;
    }

    public void sendMessage(String message) {
        out.accept(message);
    }
}
