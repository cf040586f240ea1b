/*
 * Formats and writes one log line per call, and checks message levels against the level field.
 * logMessage builds the line in a fixed order: an optional date or milliseconds since class load,
 * an optional thread name and id, the level name, an optional short or full logger name, then the
 * message with its "{}" placeholders filled from args. Every formatting and output choice is read
 * from the static CONFIG, which SimpleServiceProvider fills, so all instances share one
 * configuration and one output target. Each line is written while holding a lock on CONFIG.
 */
package app.log;

import app.logging.BaseLogger;

import app.misc.ImageResponseCompanion;

import app.camera.internal.DismissInfoSerializer;

import app.tasks.FeedbackInfoSerializer;

import com.google.android.gms.internal.measurement.F1_2;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;

public final class SimpleLogger extends BaseLogger {
    /**
     * Shared by every logger and filled in by SimpleServiceProvider; it is also the lock that
     * keeps writes from different threads apart.
     */
    public static final SimpleLoggerConfig CONFIG;
    /**
     * Captured when the class initializes; it is the base for the relative-time prefix used when
     * no date formatter is set.
     */
    public static final long START_TIME = System.currentTimeMillis();
    public static final char SEPARATOR;
    /**
     * Set by SimpleServiceProvider.initialize, so CONFIG is populated from properties only on that
     * method's first call.
     */
    public static boolean initialized;
    /**
     * Threshold on a 0 to 40 scale (0 trace, 10 debug, 20 info, 30 warn, 40 error); a check passes
     * when its level's value is at least this.
     */
    public int level;
    public transient String shortLogName;

    static {
        SEPARATOR = ' ';
        initialized = false;
        CONFIG = new SimpleLoggerConfig();
    }

    @Override
    public final boolean isWarnEnabled() {
        // Example: with level 20, warn (30) and info (20) pass, while debug (10) fails.
        return 30 >= this.level;
    }

    @Override
    public final boolean isDebugEnabled() {
        return 10 >= this.level;
    }

    @Override
    public final boolean isErrorEnabled() {
        return 40 >= this.level;
    }

    @Override
    public final boolean isInfoEnabled() {
        return 20 >= this.level;
    }

    @Override
    public final boolean isTraceEnabled() {
        // Only a level of zero or below enables trace output.
        return this.level <= 0;
    }

    @Override
    public final void logMessage(int levelInt, Throwable throwable, String format, Object[] args) {
        StringBuilder builder = new StringBuilder(0x20);
        SimpleLoggerConfig config = SimpleLogger.CONFIG;
        if(config.showDateTime) {
            if(config.dateFormatter == null) {
                // Example: a message logged 1500 ms after class load starts with "1500 ".
                builder.append(System.currentTimeMillis() - SimpleLogger.START_TIME);
                builder.append(SimpleLogger.SEPARATOR);
            }
            else {
                Date date = new Date();
                String dateText;
                // SimpleDateFormat is not thread-safe
                synchronized(config.dateFormatter) {
                    dateText = config.dateFormatter.format(date);
                }
                builder.append(dateText);
                builder.append(SimpleLogger.SEPARATOR);
            }
        }
        if(config.showThreadName) {
            builder.append('[');
            builder.append(Thread.currentThread().getName());
            builder.append("] ");
        }
        if(config.showThreadId) {
            builder.append("tid=");
            builder.append(Thread.currentThread().getId());
            builder.append(SimpleLogger.SEPARATOR);
        }
        if(config.levelInBrackets) {
            builder.append('[');
        }
        String levelName;
        // Maps the call's level code 1 to 5 onto ERROR through TRACE; these codes run opposite to
        // the 0 to 40 thresholds in level, and any other code throws.
        switch(levelInt) {
            case 1: {
                levelName = "ERROR";
                break;
            }
            case 2: {
                levelName = "WARN";
                break;
            }
            case 3: {
                levelName = "INFO";
                break;
            }
            case 4: {
                levelName = "DEBUG";
                break;
            }
            case 5: {
                levelName = "TRACE";
                break;
            }
            default: {
                throw null;
            }
        }
        builder.append(levelName);
        if(config.levelInBrackets) {
            builder.append(']');
        }
        builder.append(SimpleLogger.SEPARATOR);
        if(config.showShortLogName) {
            // Example: the name "app.log.Foo" gives "Foo"; a name without a dot gives the whole
            // name, because lastIndexOf returns -1.
            if(this.shortLogName == null) {
                this.shortLogName = this.name.substring(this.name.lastIndexOf(".") + 1);
            }
            builder.append(String.valueOf(this.shortLogName));
            builder.append(" - ");
        }
        else if(config.showLogName) {
            builder.append(String.valueOf(this.name));
            builder.append(" - ");
        }
        // Replaces each "{}" in the format with the next argument; "\{}" is kept literally
        // and "\\{}" is a literal backslash followed by a placeholder.
        ImageResponseCompanion formatted;
        formatting: {
            // A null format gives a null message, which the builder appends as the text "null".
            if(format == null) {
                formatted = new ImageResponseCompanion(4, null, args);
            }
            else if(args != null) {
                StringBuilder messageBuilder = new StringBuilder(format.length() + 50);
                int start = 0;
                // Runs once per argument; surplus args are ignored, and surplus "{}" stay literal
                // because the tail is copied unchanged.
                for(int argIndex = 0; argIndex < args.length; ++argIndex) {
                    int placeholder = format.indexOf("{}", start);
                    if(placeholder == -1) {
                        // start == 0 means nothing has been copied yet, so the format is reused as
                        // is instead of building a new string.
                        if(start == 0) {
                            formatted = new ImageResponseCompanion(4, format, args);
                            break formatting;
                        }
                        messageBuilder.append(format, start, format.length());
                        formatted = new ImageResponseCompanion(4, messageBuilder.toString(), args);
                        break formatting;
                    }
                    // An unescaped placeholder: the text before it is copied, then the argument,
                    // then both braces are skipped.
                    if(placeholder == 0 || format.charAt(placeholder - 1) != '\\') {
                        messageBuilder.append(format, start, placeholder);
                        F1_2.I(messageBuilder, args[argIndex], new HashMap());
                        placeholder += 2;
                    }
                    else if(placeholder < 2 || format.charAt(placeholder - 2) != '\\') {
                        // An escaped "\{}": the backslash is dropped, "{" is emitted and argIndex
                        // steps back so the same argument goes to the next placeholder. Example:
                        // "\{} {}" with [x] gives "{} x".
                        messageBuilder.append(format, start, placeholder - 1);
                        messageBuilder.append('{');
                        ++placeholder;
                        --argIndex;
                    }
                    else {
                        // A double backslash before "{}": one backslash is kept and the
                        // placeholder is filled with the argument.
                        messageBuilder.append(format, start, placeholder - 1);
                        F1_2.I(messageBuilder, args[argIndex], new HashMap());
                        placeholder += 2;
                    }
                    start = placeholder;
                }
                // Copies whatever follows the last placeholder that was used.
                messageBuilder.append(format, start, format.length());
                formatted = new ImageResponseCompanion(4, messageBuilder.toString(), args);
            }
            else {
                formatted = new ImageResponseCompanion(4, format, null);
            }
        }
        builder.append(((String)formatted.message));
        SimpleLoggerConfig outputConfig = SimpleLogger.CONFIG;
        FeedbackInfoSerializer output = outputConfig.outputChoice;
        // Codes 0 and 2 read System.out and System.err on every call, so a reassigned stream is
        // picked up; codes 1, 3 and 4 use the PrintStream stored in messageChannel.
        int outputType = DismissInfoSerializer.outputTypeIndex(output.outputChannel);
        PrintStream printStream;
        if(outputType == 0) {
            printStream = System.out;
        }
        else if(outputType == 1) {
            printStream = (PrintStream)output.messageChannel;
        }
        else if(outputType == 2) {
            printStream = System.err;
        }
        else if(outputType == 3 || outputType == 4) {
            printStream = (PrintStream)output.messageChannel;
        }
        else {
            throw new IllegalArgumentException();
        }
        // Holding the CONFIG lock keeps one message and its stack trace together when several
        // threads log at once.
        synchronized(outputConfig) {
            printStream.println(builder.toString());
            if(throwable != null) {
                throwable.printStackTrace(printStream);
            }
            printStream.flush();
        }
    }
}
