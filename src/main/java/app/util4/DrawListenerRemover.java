package app.util4;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes the draw listener on the next layout pass, since a draw listener
 * cannot be removed from within its own onDraw call.
 */
public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OnDrawOnceListener listener;
    public final View view;

    public DrawListenerRemover(OnDrawOnceListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * Fetches the view's current ViewTreeObserver at removal time, since the one seen at
     * registration can be replaced once the view attaches.
     */
    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }
}
