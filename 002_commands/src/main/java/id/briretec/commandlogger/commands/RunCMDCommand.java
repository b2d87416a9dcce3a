/*
 * Lets the console run a command on behalf of a named plugin. The first argument is taken as the
 * plugin name, and the remaining arguments are joined into one command line. That line is
 * announced on the console and dispatched as the console. It is then timestamped and passed to the
 * logging utility of the shared CommandLogger instance.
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
        // Any player is refused, and returning false makes Bukkit also show the command's usage
        // text.
        if (sender instanceof Player) {
            sender.sendMessage("You must be console to use this command");
            return false;
        } else {
            // A plugin name plus at least one command word is needed, e.g.
            // {"MyPlugin","say","hi"}.
            if (args.length < 2) {
                sender.sendMessage("You must enter a Plugin and a Command!");
                return false;
            } else {
                // Get Plugin Name for the log messages
                String pluginName = args[0];
                // Combine args[1] and later to a string and pass it to command
                StringBuilder message = new StringBuilder("");
                for (int i = 1; i < args.length; i++) {
                    String part = args[i];
                    // A space is added only once the builder holds text, so
                    // {"MyPlugin","say","hi"} yields "say hi"; an empty first word means the next
                    // word gets no leading space.
                    if (!message.toString().equals("")) {
                        message.append(" ");
                    }
                    message.append(part);
                }
                String msg = message.toString();
                // Log to Console
                Bukkit.getConsoleSender().sendMessage("[CommandLogger] " + pluginName + " has run the command '" +  msg + "'!");
                // Dispatch command from Console
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), msg);
                // Create String for DD/MM/YYYY - HH:MM:SS time
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
                // The timestamp is taken after dispatch and uses the server's default time zone.
                Date date = new Date();
                String dateLine = sdf.format(date);
                // Log command to file
                CommandLogger.getInstance().getLoggingUtil().logToFile("[" + dateLine + "] [CommandLogger] " + pluginName + " has run the command '" + msg + "'!");
                return true;
            }
        }
    }
}
