/*
 * Builds one shared ComposableBlock around the ContentLambda singleton when the class first loads.
 */
package app.ui6;

import composables.ComposableBlock;

public abstract class ComposableLambdaHolder {
    public static final ComposableBlock lambda;

    static {
        ContentLambda content = ContentLambda.instance;
        lambda = new ComposableBlock(1149666130, content, false);
    }

}
