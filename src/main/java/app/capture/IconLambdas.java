/*
 * Builds three shared composable lambdas once at class load. Each wraps one IconLambda singleton
 * under its own fixed key: small uses kind 2, medium kind 0 and large kind 1.
 */
package app.capture;

import composables.ComposableLambda;

public abstract class IconLambdas {
    public static final ComposableLambda smallIconLambda = new ComposableLambda(557143029, IconLambda.ICON_THIRD, false);

    public static final ComposableLambda mediumIconLambda = new ComposableLambda(-1274875055, IconLambda.ICON_FIRST, false);

    public static final ComposableLambda largeIconLambda = new ComposableLambda(-2085649461, IconLambda.ICON_SECOND, false);
}
