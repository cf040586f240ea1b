/*
 * Exposes four shared ComposableLambda wrappers, each bound to one ComposableLambdaFactory
 * singleton.
 */
package app.core;

import lambdas.ComposableLambda;

public abstract class ComposableLambdas {
    /**
     * The names do not follow the kinds: this wraps kind 1, lambdaLightsOut kind 2,
     * lambdaStandardTwo kind 0 and lambdaInverted kind 3.
     */
    public static final ComposableLambda lambdaStandardOne = new ComposableLambda(-607457954, ComposableLambdaFactory.kindOne, false);
    public static final ComposableLambda lambdaLightsOut = new ComposableLambda(119475042, ComposableLambdaFactory.kindTwo, false);
    public static final ComposableLambda lambdaStandardTwo = new ComposableLambda(-1513414126, ComposableLambdaFactory.kindZero, false);
    public static final ComposableLambda lambdaInverted = new ComposableLambda(1284493078, ComposableLambdaFactory.kindThree, false);
}
