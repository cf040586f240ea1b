/*
 * Wraps ToolbarContent.INSTANCE in one static ComposableLambdaImpl built with a fixed key and
 * false.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarContentHolder {
    public static final ComposableLambdaImpl composable;

    static {
        ToolbarContent content;
        content = ToolbarContent.INSTANCE;
        composable = new ComposableLambdaImpl(-1373711140, false, content);
    }
}
