/*
 * Wraps ContentSlotLambda.LIGHT_INSTANCE, the kind 1 icon body, in one static ComposableLambdaImpl
 * with a fixed key.
 */
package app.focusring;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LoadingIconSlotHolder {
    public static final ComposableLambdaImpl composable;

    static {
        ContentSlotLambda loadingSlot;
        loadingSlot = ContentSlotLambda.LIGHT_INSTANCE;
        composable = new ComposableLambdaImpl(331784466, false, loadingSlot);
    }
}
