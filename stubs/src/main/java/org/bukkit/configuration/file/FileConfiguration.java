// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Values under dotted paths ("Plugin.Language" is key Language inside section Plugin), with
 * defaults that reads fall back on.
 */
public abstract class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public abstract void save(File file) throws IOException;

    public abstract void load(File file) throws IOException, InvalidConfigurationException;

    public FileConfigurationOptions options() {
        return options;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /** A null value removes the path. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new YamlConfiguration();
        }
        defaults.set(path, value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : String.valueOf(value);
    }

    public boolean getBoolean(String path) {
        // A value that is present but not a boolean reads as false here, whereas Bukkit falls back
        // on the default's boolean.
        return Boolean.TRUE.equals(get(path));
    }

    /** The elements as text; empty where the path holds no list. */
    public List<String> getStringList(String path) {
        // Every element becomes text through String.valueOf here, nested maps and lists included,
        // whereas Bukkit keeps only strings and primitive wrappers.
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }

    /** The values to write; with copyDefaults, the defaults the values lack are added first. */
    protected Map<String, Object> getValues() {
        if (options.copyDefaults() && defaults != null) {
            copyMissing(defaults.root, root);
        }
        return root;
    }

    /** Replaces the values, keeping the defaults. */
    protected void setValues(Map<?, ?> values) {
        root = new LinkedHashMap<>();
        copyMissing(values, root);
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<?, ?> from, Map<String, Object> to) {
        for (Map.Entry<?, ?> entry : from.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                Object section = to.get(key);
                if (!(section instanceof Map)) {
                    if (section != null) {
                        continue;
                    }
                    section = new LinkedHashMap<String, Object>();
                    to.put(key, section);
                }
                copyMissing((Map<?, ?>) value, (Map<String, Object>) section);
            } else if (!to.containsKey(key)) {
                to.put(key, value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
            }
        }
    }
}
