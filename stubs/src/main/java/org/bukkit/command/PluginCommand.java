// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Hands the typed command to the executor; false when none is set. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Skips Bukkit's permission and usage handling.
        return executor != null && executor.onCommand(sender, this, commandLabel, args);
    }
}
