// Stand-in for the Bukkit API (written here, not Bukkit's own code): a YAML config file of top-level keys;
// a key that the file lacks falls back to the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    /** A file that is missing or can't be read leaves only the defaults, and the reason is logged. */
    public FileConfiguration(File file, InputStream defaults, Logger logger) {
        if (defaults != null) {
            putAll(this.defaults, new Yaml().load(defaults));
        }
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                putAll(values, new Yaml().load(reader));
            } catch (IOException | YAMLException e) {
                logger.log(Level.SEVERE, "Cannot load " + file, e);
            }
        }
    }

    private static void putAll(Map<String, Object> into, Object yaml) {
        if (yaml instanceof Map<?, ?> map) {
            map.forEach((key, value) -> into.put(String.valueOf(key), value));
        }
    }

    public Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    /** Any value as its text; null when neither the file nor the defaults have the key. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** A number's int value; 0 for anything else. */
    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    /** A list's items as text; empty for anything else. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> items) {
            for (Object item : items) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
