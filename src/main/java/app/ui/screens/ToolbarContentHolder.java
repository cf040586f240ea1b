package app.ui.screens;

import x3.ComposableLambdaImpl;

/**
 * Holds a single shared composable built around ToolbarContent.INSTANCE.
 */
public abstract class ToolbarContentHolder {
    public static final ComposableLambdaImpl composable;

    static {
        ToolbarContent content;
        content = ToolbarContent.INSTANCE;
        composable = new ComposableLambdaImpl(-1373711140, content, false);
    }
}
