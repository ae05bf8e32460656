// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private boolean copyDefaults;

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
