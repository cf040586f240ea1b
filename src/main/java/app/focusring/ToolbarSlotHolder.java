/*
 * Wraps ContentSlotLambda.STANDARD_INSTANCE, the kind 0 button body, in one static
 * ComposableLambdaImpl with a fixed key.
 */
package app.focusring;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarSlotHolder {
    public static final ComposableLambdaImpl composable;

    static {
        ContentSlotLambda toolbarSlot;
        toolbarSlot = ContentSlotLambda.STANDARD_INSTANCE;
        composable = new ComposableLambdaImpl(296511432, false, toolbarSlot);
    }
}
