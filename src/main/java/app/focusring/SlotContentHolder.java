/*
 * Wraps SlotContent.INSTANCE in one static ComposableLambdaImpl built with a fixed key and false.
 */
package app.focusring;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SlotContentHolder {
    public static final ComposableLambdaImpl composable;

    static {
        SlotContent content;
        content = SlotContent.INSTANCE;
        composable = new ComposableLambdaImpl(-687815688, false, content);
    }
}
