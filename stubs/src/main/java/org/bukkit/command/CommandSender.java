// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}
