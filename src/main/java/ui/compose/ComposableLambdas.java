package ui.compose;

public abstract class ComposableLambdas {
    /**
     * Wraps ComposeEffectLambda 0 under a fixed key so call sites share one instance with no
     * content.
     */
    public static final x3.d_2 emptyContent = new x3.d_2(-1491210558, ComposeEffectLambda.INSTANCE_ZERO, false);

    static {
        // Created but not kept.
        new x3.d_2(-452643694, ComposeBodyLambda.INSTANCE_ZERO, false);
    }
}
