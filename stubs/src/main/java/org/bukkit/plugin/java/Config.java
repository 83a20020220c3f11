// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Paths are flat keys; Bukkit nests them at dots.
 */
public class Config extends LinkedHashMap<String, Object> {
    public Config options() {
        return this;
    }

    public void copyDefaults() {
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public void set(String path, Object value) {
        put(path, value);
    }
}
