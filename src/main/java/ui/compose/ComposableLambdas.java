/*
 * Exposes one shared composable lambda whose body draws nothing; it is built once, when the class
 * loads, from the first ComposeEffectLambda instance.
 */
package ui.compose;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1491210558, false, ComposeEffectLambda.INSTANCE_ZERO);

    static {
        // Created but not kept.
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-452643694, false, ComposeBodyLambda.INSTANCE_ZERO);
    }
}
