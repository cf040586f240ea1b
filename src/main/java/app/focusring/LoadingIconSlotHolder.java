package app.focusring;

import x3.ComposableLambdaImpl;

/**
 * Holds a single composable for the icon variant of ContentSlotLambda.
 */
public abstract class LoadingIconSlotHolder {
    public static final ComposableLambdaImpl composable;

    static {
        ContentSlotLambda loadingSlot;
        loadingSlot = ContentSlotLambda.LIGHT_INSTANCE;
        composable = new ComposableLambdaImpl(331784466, loadingSlot, false);
    }
}
