// Stand-in for the Bukkit server: loads one plug-in from its plugin.yml and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File directory;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Object> permissionDefaults = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    /** Plug-ins get their data folders under plugins/ in the directory; all output goes to out. */
    public Server(File directory, PrintStream out) {
        this.directory = directory;
        this.out = out;
        // Each new Server replaces the static one, unlike Bukkit, whose setServer refuses to
        // redefine the server once it is set.
        Bukkit.server = this;
    }

    /** java -jar bukkit-server.jar Plugin.jar, then console lines on standard input until "stop". */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar stubs/target/bukkit-server.jar <plugin jar>");
            System.exit(2);
        }
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.console(line);
        }
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        // Only the usage is read from each command entry, and aliases and command permissions are
        // ignored, while Bukkit registers aliases and checks a command's permission before its
        // executor runs.
        declared.forEach((name, entry) -> commands.put(name, new PluginCommand(name, entry == null ? null : (String) entry.get("usage"))));
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of());
        permissions.forEach((name, entry) -> permissionDefaults.put(name, entry.get("default")));

        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(directory, "plugins/" + name));
        plugin.onEnable();
        return plugin;
    }

    /** One console line: "[/]command [args]", or "as player command [args]" to run it as that player. */
    public void console(String line) {
        String[] words = line.trim().split(" ", 3);
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("as") && words.length == 3) {
            Player player = players.computeIfAbsent(words[1], name -> new Player(this, name));
            player.online = true;
            dispatch(player, words[2]);
        } else {
            dispatch(console, line.trim());
        }
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command != null) {
            return command.execute(sender, label, args);
        }
        if ((label.equals("op") || label.equals("kick")) && args.length == 1) {
            Player player = players.computeIfAbsent(args[0], name -> new Player(this, name));
            if (label.equals("op")) {
                player.op = true;
                sender.sendMessage(player.getName() + " is now an operator");
            } else {
                player.online = false;
                sender.sendMessage(player.getName() + " was kicked");
            }
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    /** A permission is granted by its plugin.yml default: true, or op for operators (the default). */
    public boolean permits(String permission, boolean op) {
        // Only true and op grant anything here, so a "not op" default grants no one, whereas
        // Bukkit gives such a permission to non-operators.
        String given = String.valueOf(permissionDefaults.getOrDefault(permission, "op"));
        return given.equals("true") || (op && given.equals("op"));
    }

    public void print(String message) {
        out.println(message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * The lookup is case-sensitive, unlike Bukkit's getPlayerExact, which ignores case.
     */
    public Player getPlayerExact(String name) {
        Player player = players.get(name);
        return player != null && player.online ? player : null;
    }
}
