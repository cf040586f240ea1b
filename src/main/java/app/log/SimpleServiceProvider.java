/*
 * Sets up the logging backend. initialize reads settings into the shared SimpleLogger.CONFIG, then
 * creates the logger factory and adapter that the getters return. Each setting comes from a system
 * property first and from the loaded properties file second; a SecurityException on a system
 * property is treated as unset. Configuration is loaded only on the first initialize call, and
 * later calls skip it but still create a new factory and adapter. The getters return null until
 * initialize has run.
 */
package app.log;

import app.tasks.FeedbackInfoSerializer;

import chat.n_2;

import app.forms.EnterTextData;

import app.logapi.LoggerLookup;
import app.logspi.LoggingAdapter;
import app.logspi.LoggingProvider;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.AccessController;
import java.text.SimpleDateFormat;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class SimpleServiceProvider implements LoggingProvider {
    public SimpleLoggerFactory loggerFactory;
    public EnterTextData adapter;

    @Override  // app.logspi.LoggingProvider
    public final void initialize() {
        // This constructor leaves loggerMap null, which is why it is assigned on the next line.
        SimpleLoggerFactory factory = new SimpleLoggerFactory(0);
        factory.loggerMap = new ConcurrentHashMap();
        if(!SimpleLogger.initialized) {
            SimpleLogger.initialized = true;
            SimpleLoggerConfig config = SimpleLogger.CONFIG;
            // A null stream from ConfigStreamAction skips loading, so only system properties and
            // defaults take effect.
            InputStream stream = (InputStream)AccessController.doPrivileged(new ConfigStreamAction());
            Properties properties = config.properties;
            if(stream != null) {
                try {
                    properties.load(stream);
                }
                catch(IOException ignored) {
                    // An unreadable properties file leaves the defaults in place.
                }
                finally {
                    // The stream is closed whether or not loading succeeded, and a failure to
                    // close is ignored.
                    try {
                        stream.close();
                    }
                    catch(IOException ignored) {
                    }
                }
            }
            String defaultLevel = null;
            try {
                defaultLevel = System.getProperty("org.slf4j.simpleLogger.defaultLogLevel");
            }
            catch(SecurityException ignored) {
            }
            if(defaultLevel == null) {
                defaultLevel = properties.getProperty("org.slf4j.simpleLogger.defaultLogLevel");
            }
            if(defaultLevel == null) {
                defaultLevel = null;
            }
            // With no default level configured, config.defaultLevel keeps its initial value.
            if(defaultLevel != null) {
                config.defaultLevel = SimpleLoggerConfig.parseLevel(defaultLevel);
            }
            // Each boolean flag falls back to the given default when neither source sets it.
            config.showLogName = config.getBooleanProperty("org.slf4j.simpleLogger.showLogName", true);
            config.showShortLogName = config.getBooleanProperty("org.slf4j.simpleLogger.showShortLogName", false);
            config.showDateTime = config.getBooleanProperty("org.slf4j.simpleLogger.showDateTime", false);
            config.showThreadName = config.getBooleanProperty("org.slf4j.simpleLogger.showThreadName", true);
            config.showThreadId = config.getBooleanProperty("org.slf4j.simpleLogger.showThreadId", false);
            String dateTimeFormat = null;
            try {
                dateTimeFormat = System.getProperty("org.slf4j.simpleLogger.dateTimeFormat");
            }
            catch(SecurityException ignored) {
            }
            if(dateTimeFormat == null) {
                dateTimeFormat = properties.getProperty("org.slf4j.simpleLogger.dateTimeFormat");
            }
            // Stored statically; a null format leaves dateFormatter unset, so log lines then carry
            // milliseconds since start.
            SimpleLoggerConfig.dateTimeFormat = dateTimeFormat == null ? null : dateTimeFormat;
            config.levelInBrackets = config.getBooleanProperty("org.slf4j.simpleLogger.levelInBrackets", false);
            String warnLevelString = null;
            try {
                warnLevelString = System.getProperty("org.slf4j.simpleLogger.warnLevelString");
            }
            catch(SecurityException ignored) {
            }
            if(warnLevelString == null) {
                properties.getProperty("org.slf4j.simpleLogger.warnLevelString");
            }
            String logFile = null;
            try {
                logFile = System.getProperty("org.slf4j.simpleLogger.logFile");
            }
            catch(SecurityException ignored) {
            }
            if(logFile == null) {
                logFile = properties.getProperty("org.slf4j.simpleLogger.logFile");
            }
            // With no logFile setting, the existing config.logFile value is kept and used as the
            // target.
            String resolvedLogFile = logFile == null ? config.logFile : logFile;
            config.logFile = resolvedLogFile;
            boolean cacheOutputStream = config.getBooleanProperty("org.slf4j.simpleLogger.cacheOutputStream", false);
            String target = config.logFile;
            // The names System.err and System.out are matched ignoring case; the cacheOutputStream
            // flag only chooses which of two codes is stored for that stream.
            if("System.err".equalsIgnoreCase(target)) {
                config.outputChoice = cacheOutputStream ? new FeedbackInfoSerializer(4, 2) : new FeedbackInfoSerializer(3, 2);
            }
            else if("System.out".equalsIgnoreCase(target)) {
                config.outputChoice = cacheOutputStream ? new FeedbackInfoSerializer(2, 2) : new FeedbackInfoSerializer(1, 2);
            }
            else {
                try {
                    // Any other value is opened as a file path; FileOutputStream truncates an
                    // existing file, and because this PrintStream has no autoflush, SimpleLogger
                    // flushes it after each message.
                    PrintStream printStream = new PrintStream(new FileOutputStream(target));
                    config.outputChoice = new FeedbackInfoSerializer(printStream);
                }
                catch(FileNotFoundException fileNotFoundException) {
                    String message = n_2.g("Could not open [", target, "]. Defaulting to System.err");
                    System.err.println(message);
                    System.err.println("Reported exception:");
                    fileNotFoundException.printStackTrace();
                    // A file that cannot be opened falls back to the same choice as uncached
                    // System.err.
                    config.outputChoice = new FeedbackInfoSerializer(3, 2);
                }
            }
            if(SimpleLoggerConfig.dateTimeFormat != null) {
                try {
                    // A bad pattern is reported and dateFormatter stays unset, so SimpleLogger
                    // prints relative time instead.
                    config.dateFormatter = new SimpleDateFormat(SimpleLoggerConfig.dateTimeFormat);
                }
                catch(IllegalArgumentException illegalArgumentException) {
                    System.err.println("Bad date format in simplelogger.properties; will output relative time");
                    System.err.println("Reported exception:");
                    illegalArgumentException.printStackTrace();
                }
            }
        }
        this.loggerFactory = factory;
        new ConcurrentHashMap();
        this.adapter = new EnterTextData(18);
    }

    @Override  // app.logspi.LoggingProvider
    public final LoggingAdapter getAdapter() {
        return this.adapter;
    }

    @Override  // app.logspi.LoggingProvider
    public final LoggerLookup getLoggerFactory() {
        return this.loggerFactory;
    }

    @Override  // app.logspi.LoggingProvider
    public final String getApiVersion() {
        return "2.0.99";
    }
}
