/*
 * Runs a command on the server's behalf for a named plugin, refusing player senders. The first
 * argument is the plugin name and the rest are joined into the command text. That text is
 * announced on the console and dispatched as the console. Online players whose names are in
 * DebugCMD.toggled are then notified, and the run is appended to a file with a timestamp.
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

public class RunCMDCommand
        implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders, such as the console, are the only ones that get past this check.
        if (sender instanceof Player) {
            sender.sendMessage("You must be console to use this command");
            return false;
        }
        // Both rejections return false, so Bukkit shows the command's usage text.
        if (args.length < 2) {
            sender.sendMessage("You must enter a Plugin and a Command!");
            return false;
        }
        String pluginName = args[0];
        StringBuilder message = new StringBuilder("");
        // Joins args[1] onward with single spaces, for example ["Foo","say","hi"] gives "say hi".
        for (int i = 1; i < args.length; i++) {
            String part = args[i];
            if (!message.toString().equals("")) {
                message.append(" ");
            }
            message.append(part);
        }
        String msg = message.toString();


        Bukkit.getConsoleSender().sendMessage("[CommandLogger] " + pluginName + " has run the command '" + msg + "'!");
        // The joined text is executed with console authority after the console announcement.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), msg);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
        Date date = new Date();
        String dateLine = sdf.format(date);

        // Notify online players who have debug enabled
        for (String name : DebugCMD.toggled) {
            // Names are stored rather than player objects, so each is resolved exactly; offline
            // players give null and are skipped.
            Player p = Bukkit.getPlayerExact(name);
            if (p != null) {
                p.sendMessage("§f[§cCommandLogger§f] §6" + pluginName + " §7has run the command §c'" + msg + "'!");
            }
        }
        // Produces lines such as "[dd/MM/yyyy - HH:mm:ss] [CL] Foo : 'say hi'".
        CommandLogger.getInstance().getLoggingUtil().logToFile("[" + dateLine + "] [CL] " + pluginName + " : '" + msg + "'");

        return true;
    }
}
