/*
 * Command executor that sends the sender one fixed, colour-coded developer line, ignores the
 * arguments and always reports success.
 */
package id.briretec.commandlogger.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandLoggerInfo implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        sender.sendMessage("§f[§cCommandLogger§f] Developer : §cZorvak");
        return true;
    }
}
