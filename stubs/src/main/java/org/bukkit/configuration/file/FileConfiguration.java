// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Top-level YAML keys; a key the file lacks takes its value from the defaults. */
public class FileConfiguration {

    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(InputStream file, InputStream defaults) {
        this.values = read(file);
        this.defaults = read(defaults);
    }

    private static Map<String, Object> read(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? Map.of() : map;
    }

    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
