/*
 * Base logger whose five level methods all go through prepareAndLog. That method takes the pending
 * tag, builds the text from format arguments and an optional stack trace, and hands it to the
 * subclass's log. A thread's tag serves at most one call, because getTag removes it when it reads
 * it.
 */
package app.log2;

import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class LogTree {
    public final ThreadLocal tagHolder = new ThreadLocal();

    public String getTag() {
        String tag = (String)this.tagHolder.get();
        if (tag != null) {
            this.tagHolder.remove();
            return tag;
        } else {
            return null;
        }
    }

    public void verbose(Exception exception, String message,  Object... args) {
        this.prepareAndLog(VERBOSE, exception, message, args);
    }

    public void debug(Exception exception, String message, Object ...args) {
        this.prepareAndLog(DEBUG, exception, message, args);
    }

    public void info(Exception exception, String message, Object ...args) {
        this.prepareAndLog(INFO, exception, message, args);
    }

    public void warn(Throwable throwable, String message,  Object ...args) {
        this.prepareAndLog(WARN, throwable, message, args);
    }


    public void error(Throwable throwable, String message,  Object ...args) {
        this.prepareAndLog(ERROR, throwable, message, args);
    }

    public final void prepareAndLog(int priority, Throwable throwable, String message,  Object... args) {
        String tag = this.getTag();
        // An empty message counts as absent, so a throwable's stack trace becomes the whole text.
        // With neither a message nor a throwable, nothing is logged.
        if (message != null && message.length() == 0) {
            message = null;
        }

        Object message2;
        if (message == null) {
            if (throwable == null) {
                return;
            }

            StringWriter writer = new StringWriter(256);
            PrintWriter pw = new PrintWriter(writer, false);
            throwable.printStackTrace(pw);
            pw.flush();
            message2 = writer.toString();
        } else {
            // Formatting is skipped when there are no arguments, so a message with a literal
            // percent sign passes through unchanged.
            if (args.length > 0) {
                message = String.format(message, args);
            }

            if (throwable != null) {
                // The result is the message, a newline and then the full stack trace, for example
                // "failed" followed by the exception line and its frames.
                StringBuilder builder = new StringBuilder(message).append("\n");

                StringWriter writer = new StringWriter(256);
                PrintWriter pw = new PrintWriter(writer, false);
                throwable.printStackTrace(pw);
                pw.flush();
                builder.append(writer.toString());
                String str = builder.toString();
                message = str;
                message2 = message;
            } else {
                message2 = message;
            }
        }

        String message3 = (String) message2;
        this.log(priority, tag, message3);
    }

    public abstract void log(int priority, String tag, String message);
}
