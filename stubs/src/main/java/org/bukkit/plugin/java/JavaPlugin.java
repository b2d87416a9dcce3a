// Stand-in for the Bukkit server: the base of a plug-in, set up by Server.load before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Server server;
    private Logger logger;
    private File dataFolder;

    public void init(Server server, String name, File dataFolder) {
        this.server = server;
        // A plain Logger here, while Bukkit's PluginLogger prefixes each message with the
        // plug-in's name.
        this.logger = Logger.getLogger(name);
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }
}
