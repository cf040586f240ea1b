/*
 * Wraps the PreviewContent singleton in one static ComposableLambda, created once when the class
 * loads.
 */
package app.ui5;

import composition.ComposableLambda;

public abstract class PreviewHolder {
    public static final ComposableLambda composableLambda;

    static {
        PreviewContent instance = PreviewContent.INSTANCE;
        composableLambda = new ComposableLambda(1346329254, instance, false);
    }
}
