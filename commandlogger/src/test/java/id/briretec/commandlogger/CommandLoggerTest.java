/*
 * Drives the plug-in by feeding console lines to a Server whose output is caught in a byte buffer,
 * then compares that text and the log file in the temporary directory. Each test gets a fresh
 * Server and plug-in from start. The run method clears the buffer first, so each result holds only
 * the output of its own lines. Lines starting with "as Name" run as that player, and op and kick
 * change a player's state between commands.
 */
package id.briretec.commandlogger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from target/classes through its plugin.yml, as the stand-in server's main does. */
class CommandLoggerTest {
    private static final String USAGE = "/clcommand <plugin> <command...>\n";

    /**
     * JUnit makes a new empty directory for each test, so log.txt starts empty and the line count
     * and zero-length checks hold.
     */
    @TempDir
    File dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // UTF-8 here matches the decoding in run, so the § colour codes survive the round trip and
        // compare exactly.
        server = new Server(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        plugin = server.load(new File("target/classes"));
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private File logFile() {
        // This is the data folder Server.load builds from the plugin.yml name under the server
        // directory, plus the file name LoggerUtil uses.
        return new File(dir, "plugins/CommandLogger/log.txt");
    }

    @Test
    void enablingMakesTheLogFileAndTheInstance() {
        assertTrue(logFile().isFile());
        assertSame(plugin, CommandLogger.getInstance());
    }

    @Test
    void commandloggerTellsTheDeveloper() {
        assertEquals("§f[§cCommandLogger§f] Developer : §cZorvak\n", run("commandlogger"));
    }

    @Test
    void cldebugTogglesForOperatorsOnly() {
        assertEquals("[to Steve] §cYou do not have permission to use this command!\n", run("as Steve cldebug"));
        assertEquals("§cYou can not use this command unless you are a player!\n", run("cldebug"));
        assertEquals("Steve is now an operator\n"
                + "[to Steve] §f[§cCommandLogger§f] §7Debug §aEnabled!\n"
                + "[to Steve] §f[§cCommandLogger§f] §7Debug §cDisabled!\n",
                run("op Steve", "as Steve cldebug", "as Steve cldebug"));
    }

    @Test
    void clcommandRunsAsConsoleTellsOnlineDebuggersAndLogs() throws Exception {
        // Alex and Notch both turn debug on, then Notch is kicked, so only Alex, who is still
        // online, should get the notice.
        run("op Alex", "as Alex cldebug", "op Notch", "as Notch cldebug", "kick Notch");
        assertEquals("[CommandLogger] Shop has run the command 'commandlogger'!\n"
                + "§f[§cCommandLogger§f] Developer : §cZorvak\n"
                + "[to Alex] §f[§cCommandLogger§f] §6Shop §7has run the command §c'commandlogger'!\n",
                run("clcommand Shop commandlogger"));
        // Kicking Alex takes him offline, and this run also writes the second log line.
        run("clcommand Shop kick Alex");
        // Alex is offline now, so Alexander, who never turned debug on, must not get Alex's notice.
        assertEquals("[CommandLogger] Shop has run the command 'commandlogger'!\n§f[§cCommandLogger§f] Developer : §cZorvak\n",
                run("as Alexander say hi", "clcommand Shop commandlogger").replaceFirst("^.*\n", ""));

        List<String> lines = Files.readAllLines(logFile().toPath());
        // There are three lines: the first commandlogger run, the kick, and the last commandlogger
        // run, each with a timestamp prefix.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).matches("\\[\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d:\\d\\d] \\[CL] Shop : 'commandlogger'"));
        assertTrue(lines.get(1).endsWith("] [CL] Shop : 'kick Alex'"));
    }

    @Test
    void clcommandRefusesPlayersAndAMissingCommandWithoutLogging() {
        assertEquals("[to Steve] You must be console to use this command\n[to Steve] " + USAGE,
                run("as Steve clcommand Shop say hi"));
        assertEquals("You must enter a Plugin and a Command!\n" + USAGE, run("clcommand Shop"));
        // Neither refused call wrote to the log, which was empty after setup.
        assertEquals(0, logFile().length());
    }
}
