/*
 * Holds three composable lambdas that are created once when the class loads and shared by every
 * user. Each pairs a fixed integer key with a body, and false marks it as not tracked.
 */
package app.compose;

public abstract class ComposableLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(2114476424, false, AnimatedContentLambda.ICON_BRANCH);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-702475017, false, LazyItemLambda.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1823929232, false, AnimatedContentLambda.TEXT_BRANCH);
}
