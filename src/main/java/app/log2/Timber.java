/*
 * Static entry point for logging. Each level call goes to the shared TreeBroadcast, which forwards
 * it to every tree in forest. treeCount reads the trees list size under that list's lock. forest
 * is a separate volatile array read without locking, so the broadcast sees whichever array was
 * assigned last.
 */
package app.log2;

import java.util.ArrayList;

public abstract class Timber {
    public static volatile LogTree[] forest = new LogTree[0];
    public static final ArrayList trees = new ArrayList();
    public static final TreeBroadcast broadcast = new TreeBroadcast();

    public static int treeCount() {
        synchronized(trees) {
            return trees.size();
        }
    }

    public static void verbose(Exception exception, String message, Object ... args) {
        broadcast.verbose(exception, message, args);
    }

    public static void debug(Exception exception, String message, Object ... args) {
        broadcast.debug(exception, message, args);
    }

    public static void info(Exception exception, String message, Object ... args) {
        broadcast.info(exception, message, args);
    }

    public static void warn(Throwable t,  String message, Object ... args) {
        broadcast.warn(t, message, args);
    }

    public static void error(Throwable t,  String message, Object ... args) {
        broadcast.error(t, message, args);
    }
}
