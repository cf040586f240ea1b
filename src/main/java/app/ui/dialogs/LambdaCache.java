/*
 * Builds five composable lambdas once, when the class loads, and keeps them in static fields so
 * every caller shares the same instances. Four of them wrap ComposeLambda constants and one wraps
 * the snackbar lambda from SnackbarContentLambdaKt, each under its own fixed key.
 */
package app.ui.dialogs;

public abstract class LambdaCache {
   public static final composable.ComposableLambda initialContentLambda;
   public static final composable.ComposableLambda bottomBarLambda;
   public static final composable.ComposableLambda fallbackContentLambda;
   public static final composable.ComposableLambda topBarLambda;
   public static final composable.ComposableLambda snackbarLambda;

   static {
      ComposeLambda inst1 = ComposeLambda.InitialContent;
      // Each key identifies its lambda to the composition, so the five keys stay distinct from one
      // another.
      initialContentLambda = new composable.ComposableLambda(-1655076792, inst1, false);
      ComposeLambda inst2 = ComposeLambda.BottomBarContent;
      bottomBarLambda = new composable.ComposableLambda(1491075416, inst2, false);
      ComposeLambda inst3 = ComposeLambda.ContentWithFallback;
      fallbackContentLambda = new composable.ComposableLambda(-268049449, inst3, false);
      ComposeLambda inst4 = ComposeLambda.TopBarContent;
      topBarLambda = new composable.ComposableLambda(-307480776, inst4, false);
      kotlin.jvm.functions.Function3 inst5 = SnackbarContentLambdaKt.getSnackbarContentLambda();
      snackbarLambda = new composable.ComposableLambda(-1900195210, inst5, false);
   }
}
