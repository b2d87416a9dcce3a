/*
 * Bukkit plugin entry point. onEnable stores the static instance, runs the logging helper's setup,
 * registers the plugin as an event listener and binds the clcommand, commandlogger and cldebug
 * commands to their executors. Other classes reach the plugin through getInstance, which returns
 * null until onEnable has run.
 */
package id.briretec.commandlogger;

import id.briretec.commandlogger.commands.CommandLoggerInfo;
import id.briretec.commandlogger.commands.DebugCMD;
import id.briretec.commandlogger.commands.RunCMDCommand;
import id.briretec.commandlogger.logging.LoggerUtil;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandLogger extends JavaPlugin implements Listener {

    private static CommandLogger instance; // Plugin instance
    /**
     * Kept so that getDebugCMD returns the same executor that is registered for cldebug.
     */
    private DebugCMD debugcmd;

    public void onEnable(){

        instance = this;

        getLoggingUtil().setup();

        debugcmd = new DebugCMD();
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("Author: Zorvak (zorvak77)");
        getLogger().info("SpigotMC: https://members.example/zorvak77/");

        getCommand("clcommand").setExecutor(new RunCMDCommand());
        getCommand("commandlogger").setExecutor(new CommandLoggerInfo());
        getCommand("cldebug").setExecutor(debugcmd);
    }

    public static CommandLogger getInstance(){
        return instance;
    }

    public RunCMDCommand getRunCMDCommand() {
        return new RunCMDCommand();
    }

    public DebugCMD getDebugCMD() {
        return debugcmd;
    }

    /**
     * Builds a new LoggerUtil on every call, so the plugin holds no helper state between calls.
     */
    public LoggerUtil getLoggingUtil() {
        return new LoggerUtil();
    }

}
