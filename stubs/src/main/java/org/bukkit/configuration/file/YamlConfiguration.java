// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written to YAML through snakeyaml. */
public class YamlConfiguration extends FileConfiguration {

    /** The file's configuration; empty where the file is missing or not valid YAML. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            if (file.exists()) {
                System.err.println("Cannot load " + file + ": " + e.getMessage());
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.loadFromString(new BufferedReader(reader).lines().collect(Collectors.joining("\n")));
        } catch (InvalidConfigurationException e) {
            System.err.println("Cannot load configuration: " + e.getMessage());
        }
        return config;
    }

    /** Rereads the file in place: its values replace the ones held, the defaults stay. */
    @Override
    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object data;
        try {
            data = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException("The top level is not a map of keys");
        }
        setValues(data == null ? Collections.emptyMap() : (Map<?, ?>) data);
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        // Only values are written here; Bukkit also writes the header comment.
        Files.write(file.toPath(), new Yaml(dumper).dump(getValues()).getBytes(StandardCharsets.UTF_8));
    }
}
