/*
 * Holds one shared composable lambda whose body, the second ComposeEffectLambda instance, draws
 * nothing.
 */
package ui.compose;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(160897243, false, ComposeEffectLambda.INSTANCE_ONE);
}
