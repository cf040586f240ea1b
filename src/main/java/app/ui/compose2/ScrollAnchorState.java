/*
 * Keeps a scroll offset along one axis so that a cursor rectangle stays in view.
 * updateScrollAnchor sets zeroOffset to minScroll − maxScroll and shifts offsetX only when the
 * rectangle's left or top has moved since the last call. It then passes the offset through l2_2.t
 * with 0 and that difference, and stores maxScroll in scrollTarget. SAVER is built once, when the
 * class loads.
 */
package app.ui.compose2;

import app.coroutine.Alignment;
import app.compose.runtime.HistoryBuffer;
import app.compose.runtime.MutableSlot;
import app.compose.runtime.SmoothingFilter;
import app.compose.runtime.StatePolicy;
import app.foundation.RestoreLambda;
import app.geometry.RectF2;
import app.lambda.SaveLambda;
import app.saveable.SaverKt;
import app.state.StateSaver;
import app.text.TextUnit;
import com.google.android.gms.internal.measurement.l2_2;

/** Scroll offset that keeps the cursor rectangle inside the visible area. */
public final class ScrollAnchorState {
    public static final EmptyMarker Companion = new EmptyMarker();
    public static final StateSaver SAVER;
    public final SmoothingFilter offsetX;
    public final SmoothingFilter zeroOffset;
    public final HistoryBuffer scrollTarget;
    public RectF2 bounds;
    public long cursorRange;
    public final MutableSlot textState;

    static {
        RestoreLambda restore = new RestoreLambda(7);
        SAVER = SaverKt.createSaver(new SaveLambda(17), restore);
    }

    public ScrollAnchorState(Alignment alignment, float initialX) {
        this.offsetX = new SmoothingFilter(initialX);
        this.zeroOffset = new SmoothingFilter(0f);
        this.scrollTarget = new HistoryBuffer(0);
        // Starting bounds are RectF2.ZERO, so a first rectangle at left 0, top 0 triggers no
        // shift.
        this.bounds = RectF2.ZERO;
        this.cursorRange = TextUnit.ZERO;
        this.textState = new MutableSlot(alignment, StatePolicy.DEFAULT);
    }

    public final void updateScrollAnchor(Alignment alignment, RectF2 r, int maxScroll, int minScroll) {
        float dynamicMax = (float) (minScroll - maxScroll);
        this.zeroOffset.setFloatValue(dynamicMax);
        if (r.left != this.bounds.left || r.top != this.bounds.top) {
            // Only the axis chosen by alignment matters: top and bottom for Vertical, left and
            // right otherwise.
            boolean isVertical = alignment == Alignment.Vertical;
            float cursorStart = isVertical ? r.top : r.left;
            float cursorEnd = isVertical ? r.bottom : r.right;
            float currentScroll = this.offsetX.getFloatValue();
            float visibleRight = currentScroll + maxScroll;
            float cursorOffset = 0.0f;
            // Example: offset 10, maxScroll 100 and cursor 150..170 give a visible end of 110 and
            // a shift of 60, so the offset becomes 70. A cursor that starts before the offset and
            // fits within maxScroll aligns its start instead; a longer one aligns its end.
            if (cursorEnd > visibleRight || (cursorStart < currentScroll && cursorEnd - cursorStart > maxScroll)) {
                cursorOffset = cursorEnd - visibleRight;
            } else if (cursorStart < currentScroll && cursorEnd - cursorStart <= maxScroll) {
                cursorOffset = cursorStart - currentScroll;
            }
            this.offsetX.setFloatValue(this.offsetX.getFloatValue() + cursorOffset);
            this.bounds = r;
        }
        this.offsetX.setFloatValue(l2_2.t(this.offsetX.getFloatValue(), 0.0f, dynamicMax));
        this.scrollTarget.setIntValue(maxScroll);
    }
}
