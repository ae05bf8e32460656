// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
