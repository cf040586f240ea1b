/*
 * Runs a callback once, on the main thread, after a view's first draw. register attaches the
 * listener. The first onDraw takes the view out of the atomic reference, schedules this listener's
 * removal through a DrawListenerRemover on the next global layout, and posts the callback at the
 * front of the main looper's queue.
 */
package app.util4;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.background.Callback;

import java.util.concurrent.atomic.AtomicReference;

public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public final AtomicReference viewRef;
    public final Callback callback;
    public final Handler handler;

    public OnDrawOnceListener(View view, Callback callback) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // created this listener.
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.callback = callback;
    }

    public static void register(View view, Callback callback) {
        OnDrawOnceListener listener = new OnDrawOnceListener(view, callback);
        view.getViewTreeObserver().addOnDrawListener(listener);
    }

    @Override  // android.view.ViewTreeObserver$OnDrawListener
    public final void onDraw() {
        // Only the first draw is handled; the view reference is cleared afterwards.
        View view = (View)this.viewRef.getAndSet(null);
        // Draws that come before the removal takes effect find null and do nothing.
        if(view == null) {
            return;
        }
        // Removal is handed to a layout listener instead of being done inside onDraw.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
        // Posting at the front runs the callback ahead of messages that are already queued.
        this.handler.postAtFrontOfQueue(this.callback);
    }
}
