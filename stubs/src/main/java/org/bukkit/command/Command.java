// Stand-in for the Bukkit server: a command with the usage text that is shown when it fails.
package org.bukkit.command;

public class Command {
    private final String usage;

    public Command(String name, String usage) {
        this.usage = usage == null ? "/" + name : usage;
    }

    public String getUsage() {
        return usage;
    }
}
