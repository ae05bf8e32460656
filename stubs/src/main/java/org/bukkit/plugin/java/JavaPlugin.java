// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in whose data folder is plugins/<its name> under the server folder. */
public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before it is enabled. */
    public final void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
        configFile = new File(new File("plugins", description.getName()), "config.yml");
        PLUGINS.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(PLUGINS.get(type));
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    /** The command that plugin.yml declares, or null. */
    public PluginCommand getCommand(String name) {
        if (!description.getCommands().containsKey(name)) {
            return null;
        }
        return commands.computeIfAbsent(name, key -> new PluginCommand(key, this));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Rereads config.yml, with the jar's own config.yml as defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        try (InputStream bundled = openBundledConfig()) {
            if (bundled != null) {
                config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(bundled, StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            System.err.println("Cannot read the jar's config.yml: " + e.getMessage());
        }
    }

    private InputStream openBundledConfig() {
        return getClass().getClassLoader().getResourceAsStream("config.yml");
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            System.err.println("Cannot save " + configFile + ": " + e.getMessage());
        }
    }

    /** Copies the jar's config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream bundled = openBundledConfig()) {
            configFile.getParentFile().mkdirs();
            Files.copy(bundled, configFile.toPath());
        } catch (IOException | NullPointerException e) {
            System.err.println("Cannot save the default config.yml: " + e);
        }
    }
}
