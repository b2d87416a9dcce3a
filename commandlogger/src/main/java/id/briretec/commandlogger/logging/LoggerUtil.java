package id.briretec.commandlogger.logging;

import id.briretec.commandlogger.CommandLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.logging.Level;

public class LoggerUtil {

    // Makes the data folder and an empty log.txt where they are missing.
    public void setup() {
        File logFile = getLogFile();
        try {
            logFile.getParentFile().mkdirs();
            logFile.createNewFile();
        } catch (IOException e) {
            CommandLogger.getInstance().getLogger().log(Level.SEVERE, "Could not create " + logFile, e);
        }
    }

    // Appends the line to log.txt, keeping the lines before it.
    public void logToFile(String line) {
        File logFile = getLogFile();
        try {
            Files.writeString(logFile.toPath(), line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            CommandLogger.getInstance().getLogger().log(Level.SEVERE, "Could not write to " + logFile, e);
        }
    }

    // Found anew on each call, since getLoggingUtil() hands out a new LoggerUtil every time.
    private File getLogFile() {
        return new File(CommandLogger.getInstance().getDataFolder(), "log.txt");
    }
}
