/*
 * A view group that measures as 0 by 0, never positions its children and ignores layout requests.
 * Its constructor adds one ripple child, records it in both lists, sets layoutState to 1 and turns
 * off child clipping.
 */
package app.ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import registry.ViewRegistry;

import java.util.ArrayList;

/**
 * Zero-size view group that hosts {@link ButtonActionSerializer} children.
 */
public final class RippleHost extends ViewGroup {
    public final int capacity;

    public final ArrayList views;

    public final ArrayList clippedViews;

    public final ViewRegistry animatables;

    public int layoutState;

    public RippleHost(Context context) {
        super(context);
        this.capacity = 5;
        this.views = new ArrayList();
        this.clippedViews = new ArrayList();
        this.animatables = new ViewRegistry(2);
        // With clipping off, children can draw beyond this zero-size host.
        setClipChildren(false);
        ButtonActionSerializer ripple = new ButtonActionSerializer(context);
        addView(ripple);
        this.views.add(ripple);
        this.clippedViews.add(ripple);
        this.layoutState = 1;
        setTag(2131362059, true);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
