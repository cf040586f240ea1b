/*
 * Writes log messages to Android's Log. The tag is one set explicitly, or else the simple name of
 * the calling class taken from a stack trace. Messages under 4000 characters go out in one call,
 * and longer ones are split at newlines and then into pieces of at most 4000 characters. Priority
 * 7 goes to Log.wtf, and every other priority goes to Log.println.
 */
package app.log2;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AndroidLogTree extends app.log2.LogTree {
    /** Matcher applied to classes to determine the most specific tag.  */
    public static final Pattern ANONYMOUS_SUFFIX_PATTERN =
            Pattern.compile("(\\$\\d+)+$"); // $1$2...

    @Override
    public final String getTag() {
        String tag = super.getTag();
        if (tag != null) {
            return tag;
        }
        // The calling frame sits at a fixed depth of five in this synthetic stack trace.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length <= 5) {
            throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
        } else {
            return this.createStackElementTag(stackTrace[5]);
        }
    }

    private String createStackElementTag(StackTraceElement element) {
        String tag = element.getClassName();
        Matcher m = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }

        // Keeps the text after the last dot, so com.x.Foo$1 becomes Foo once the suffix is
        // stripped. A name without dots stays whole, because lastIndexOf returns -1.
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        return tag;
    }

    @Override
    public final void log(int priority, String tag, String message) {
        if (message.length() < 4000) {
            if (priority == 7) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }

        } else {
            // Split by line, then ensure each line can fit into Log's maximum length.
            int i;
            int length = message.length();
            for(i = 0; i < length; ++i) {
                // Each line is written from i up to its newline in steps of at most 4000, so a
                // 9000-character line gives pieces of 4000, 4000 and 1000. Afterwards i equals the
                // newline, and the loop's ++i skips that character.
                int newline = message.indexOf( '\n', i);
                newline = newline != -1 ? newline : length;
                int end;
                do {
                    end = Math.min(newline, i + 4000);
                    String part = message.substring(i, end);
                    if (priority == 7) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }

                    i = end;
                } while(end < newline);
            }

        }
    }
}
