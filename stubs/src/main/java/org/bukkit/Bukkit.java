// Stand-in for the Bukkit server: static access to the one running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatch(sender, commandLine);
    }

    /** The online player of exactly that name, or null. */
    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
