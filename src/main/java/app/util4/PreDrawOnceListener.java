/*
 * Runs two callbacks once, on the main thread, just before a view's first draw. register attaches
 * the listener. The first onPreDraw clears the atomic view reference, removes this listener and
 * posts both callbacks. frontCallback is posted at the front of the queue, so it runs before
 * callback even though it is posted second.
 */
package app.util4;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.background.Callback;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener {
    public final AtomicReference viewRef;
    public final Callback callback;
    public final Callback frontCallback;
    public final Handler handler;

    public PreDrawOnceListener(View view, Callback callback, Callback frontCallback) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.callback = callback;
        this.frontCallback = frontCallback;
    }

    public static void register(View view, Callback callback, Callback frontCallback) {
        PreDrawOnceListener listener = new PreDrawOnceListener(view, callback, frontCallback);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public final boolean onPreDraw() {
        // getAndSet makes the work happen at most once, even if onPreDraw is dispatched again
        // before the removal takes effect.
        View view = (View)this.viewRef.getAndSet(null);
        if(view != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            this.handler.post(this.callback);
            this.handler.postAtFrontOfQueue(this.frontCallback);
        }
        // Returning true lets the current draw go ahead in every case.
        return true;
    }
}
