// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    Player getPlayer(String name);
}
