/*
 * Creates and caches one SimpleLogger per name. On a cache miss it takes the logger's level from
 * the most specific "org.slf4j.simpleLogger.log." key that is set, checking system properties
 * before the loaded properties file, and otherwise uses CONFIG.defaultLevel. The new logger is
 * published with putIfAbsent, so callers that race for the same name all get one instance.
 */
package app.log;

import app.logapi.LoggerHandle;
import app.logapi.LoggerLookup;

import java.util.concurrent.ConcurrentHashMap;

public final class SimpleLoggerFactory implements LoggerLookup {
    /**
     * Maps names to loggers; the int constructor leaves it null until a caller assigns it.
     */
    public ConcurrentHashMap loggerMap;

    public SimpleLoggerFactory() {
        this.loggerMap = new ConcurrentHashMap();
    }

    @Override  // app.logapi.LoggerLookup
    public final LoggerHandle getLogger(String name) {
        Object cached = this.loggerMap.get(name);
        if(cached != null) {
            return (LoggerHandle)cached;
        }
        SimpleLogger simpleLogger = new SimpleLogger();
        simpleLogger.level = 20;
        simpleLogger.shortLogName = null;
        simpleLogger.name = name;
        String prefix = name;
        int length = prefix.length();
        String levelString = null;
        SimpleLoggerConfig config;
        // Looks up a level for the full name, then for each shorter dotted prefix.
        while(true) {
            config = SimpleLogger.CONFIG;
            if(levelString != null) {
                break;
            }
            if(length <= -1) {
                break;
            }
            prefix = prefix.substring(0, length);
            String key = "org.slf4j.simpleLogger.log." + prefix;
            String value = null;
            try {
                // A SecurityException counts as an unset property, so the properties file value is
                // tried instead.
                value = System.getProperty(key);
            }
            catch(SecurityException ignored) {
            }
            if(value == null) {
                value = config.properties.getProperty(key);
            }
            levelString = value == null ? null : value;
            // Example: for "a.b.C" the keys tried are for "a.b.C", then "a.b", then "a";
            // lastIndexOf on "a" returns -1 and ends the loop.
            length = String.valueOf(prefix).lastIndexOf(".");
        }
        if(levelString != null) {
            simpleLogger.level = SimpleLoggerConfig.parseLevel(levelString);
        }
        else {
            simpleLogger.level = config.defaultLevel;
        }
        LoggerHandle existing = (LoggerHandle)this.loggerMap.putIfAbsent(name, simpleLogger);
        // If another thread stored a logger first, that one is returned and the logger built here
        // is discarded.
        return existing == null ? simpleLogger : existing;
    }

    public SimpleLoggerFactory(int ignored) {
    }
}
