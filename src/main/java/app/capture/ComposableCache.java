/*
 * Builds one shared composable lambda that wraps ContentContext.INSTANCE, once, at class load.
 */
package app.capture;

import composables.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda lambda = new ComposableLambda(-2078091220, ContentContext.INSTANCE, false);
}
