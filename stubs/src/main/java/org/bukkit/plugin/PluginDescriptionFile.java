// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says of it. */
public final class PluginDescriptionFile {
    private final Map<?, ?> yml;

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> loaded = new Yaml().load(stream);
        yml = loaded == null ? Collections.emptyMap() : loaded;
    }

    public String getName() {
        return String.valueOf(yml.get("name"));
    }

    public String getMain() {
        return String.valueOf(yml.get("main"));
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    /** The declared commands by name. */
    public Map<?, ?> getCommands() {
        Object commands = yml.get("commands");
        return commands instanceof Map ? (Map<?, ?>) commands : Collections.emptyMap();
    }
}
