/*
 * Builds one ComposableLambda around the AnimatedVisibilityContent2 singleton once, when the class
 * loads, and shares it through a static field.
 */
package app.ui5;

import composition.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda composableLambda;

    static {
        AnimatedVisibilityContent2 instance = AnimatedVisibilityContent2.INSTANCE;
        composableLambda = new ComposableLambda(956787834, instance, false);
    }
}
