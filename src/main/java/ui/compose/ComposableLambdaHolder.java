package ui.compose;

public abstract class ComposableLambdaHolder {
    /**
     * Shared lambda with no content, keyed separately from the one in ComposableLambdas.
     */
    public static final x3.d_2 emptyContent = new x3.d_2(160897243, ComposeEffectLambda.INSTANCE_ONE, false);
}
