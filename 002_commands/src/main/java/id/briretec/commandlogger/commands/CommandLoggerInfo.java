/*
 * Replies to a command with plugin credit text, formatted differently for players and for the
 * console.
 */
package id.briretec.commandlogger.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandLoggerInfo implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Players get a four-line framed block using § colour codes, while the console gets a
        // single line.
        if (sender instanceof Player) {
            sender.sendMessage("§f||======================||");
            sender.sendMessage("§f  [§cCommandLogger§f]");
            sender.sendMessage("§f  Developer : §cKestrel");
            sender.sendMessage("§f||======================||");
        } else if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage("§f[§cCommandLogger§f] Developer : §cKestrel");
        }
        // True is returned for every sender, including ones that are neither player nor console
        // and so receive nothing, so Bukkit never shows usage text.
        return true;
    }
}
