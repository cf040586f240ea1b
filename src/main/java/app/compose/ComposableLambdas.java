package app.compose;

/**
 * Holds shared composable lambda instances built once at class load, so every use reuses the same
 * object.
 */
public abstract class ComposableLambdas {

    public static final x3.d_2 firstLambda =
        new x3.d_2(2114476424, AnimatedContentLambda.ICON_BRANCH, false);

    public static final x3.d_2 secondLambda =
        new x3.d_2(-702475017, LazyItemLambda.INSTANCE, false);

    public static final x3.d_2 thirdLambda =
        new x3.d_2(1823929232, AnimatedContentLambda.TEXT_BRANCH, false);
}
