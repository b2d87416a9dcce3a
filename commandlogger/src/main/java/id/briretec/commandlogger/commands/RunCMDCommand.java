/*
 * Console-only command that takes a plugin name and a command line. It joins the remaining
 * arguments, announces the command and dispatches it as the console, then notifies the online
 * players named in DebugCMD.toggled. Finally it appends a timestamped line to the log file through
 * the plugin's logging helper.
 */
package id.briretec.commandlogger.commands;

import id.briretec.commandlogger.CommandLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RunCMDCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Players are refused, so only the console can dispatch commands this way. Returning false
        // makes Bukkit show the command's usage.
        if (sender instanceof Player) {
            sender.sendMessage("You must be console to use this command");
            return false;
        }
        if (args.length < 2) {
            sender.sendMessage("You must enter a Plugin and a Command!");
            return false;
        }

        String pluginName = args[0];

        StringBuilder message = new StringBuilder("");
        // Joins args[1..] with single spaces; for example {"MyPlugin","say","hi"} gives "say hi".
        // The empty check leaves out the separator before the first word.
        for (int i = 1; i < args.length; i++) {
            String part = args[i];

            if (!message.toString().equals(""))
                message.append(" ");

            message.append(part);
        }

        String msg = message.toString();
        Bukkit.getConsoleSender().sendMessage("[CommandLogger] " + pluginName + " has run the command '" + msg + "'!");
        // Dispatch happens before the log write, so the command has already run even if logging
        // fails.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), msg);

        // Date
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
        Date date = new Date();
        String dateLine = sdf.format(date);

        // Debug send
        for(String name : DebugCMD.toggled) {
            Player p = Bukkit.getPlayerExact(name);

            // A listed name whose player is offline gives null and is skipped.
            if (p == null) continue;
            p.sendMessage("§f[§cCommandLogger§f] §6" + pluginName + " §7has run the command §c'" + msg + "'!");
        }

        // Write to Log file
        CommandLogger.getInstance().getLoggingUtil().logToFile("[" + dateLine + "] [CL] " + pluginName + " : '" + msg + "'");

        return true;
    }
}
