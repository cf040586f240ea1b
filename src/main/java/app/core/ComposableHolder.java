/*
 * Holds one shared ComposableLambda wrapping AnimatedDotSeparator.instance.
 */
package app.core;

import lambdas.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda lambdaDefault = new ComposableLambda(1205078238, AnimatedDotSeparator.instance, false);
}
