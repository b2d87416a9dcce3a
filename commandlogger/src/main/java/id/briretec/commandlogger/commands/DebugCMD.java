/*
 * Lets a player holding commandlogger.debug toggle whether they receive in-game notices from
 * RunCMDCommand. It adds or removes the player's name in the shared static list that RunCMDCommand
 * reads.
 */
package id.briretec.commandlogger.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DebugCMD
        implements CommandExecutor {
    /**
     * Shared with RunCMDCommand and keyed by player name. A name is only added when absent, so
     * this command keeps at most one copy.
     */
    public static List<String> toggled = new ArrayList<>();

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Rejections return true so Bukkit adds no usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cYou can not use this command unless you are a player!");
            return true;
        }
        Player player = (Player) sender;
        // The permission result is enforced here
        if (!sender.hasPermission("commandlogger.debug")) {
            sender.sendMessage("§cYou do not have permission to use this command!");
            return true;
        }
        // Flips membership: a present name is removed, an absent one is added.
        if (toggled.contains(player.getName())) {
            toggled.remove(player.getName());
            player.sendMessage("§f[§cCommandLogger§f] §7Debug §cDisabled!");
        } else {
            toggled.add(player.getName());
            player.sendMessage("§f[§cCommandLogger§f] §7Debug §aEnabled!");
        }
        return true;
    }
}
