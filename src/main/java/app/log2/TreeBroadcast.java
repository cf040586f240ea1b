/*
 * Forwards each level call, with the same throwable, message and arguments, to every tree in
 * Timber.forest in array order. Each receiving tree works out its own tag and formatting. None of
 * the five overridden level methods reaches log, and a direct call to log throws AssertionError.
 */
package app.log2;

public final class TreeBroadcast extends app.log2.LogTree {

    @Override
    public final void debug( Exception exception, String message, Object... args) {
        // The volatile array is read once before the loop, so replacing forest during a call does
        // not change which trees this call reaches.
        for (app.log2.LogTree tree : app.log2.Timber.forest) {
            tree.debug(exception, message, args);
        }
    }

    @Override
    public final void error(Throwable throwable, String message, Object... args) {
        for (app.log2.LogTree tree : app.log2.Timber.forest) {
            tree.error(throwable, message, args);
        }
    }

    @Override
    public final void info( Exception exception, String message, Object... args) {
        for (app.log2.LogTree tree : app.log2.Timber.forest) {
            tree.info(exception, message, args);
        }
    }

    @Override
    public final void log(int priority, String tag, String message) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void verbose(Exception exception, String message, Object... args) {
        for (app.log2.LogTree tree : app.log2.Timber.forest) {
            tree.verbose(exception, message, args);
        }
    }

    @Override
    public final void warn(Throwable throwable, String message, Object... args) {
        for (app.log2.LogTree tree : app.log2.Timber.forest) {
            tree.warn(throwable, message, args);
        }
    }

}
