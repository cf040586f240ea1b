/*
 * Holds the outcome of a measure pass: the laid-out child items, extents, bounds, boundary items,
 * a fractional offset and a position, plus flags. Size, lines, placement and callback are all read
 * from the wrapped Measurable, so this class only adds layout bookkeeping. shiftBy tries to absorb
 * a small scroll delta by moving every child, header and footer item in place and returning a new
 * record with adjusted fraction and position. When any precondition fails it returns null without
 * moving anything. The returned record shares the same item lists, so the moved offsets are
 * visible through both instances.
 */
package layout;

import app.coroutine.Alignment;

import measure.Measurable;

import style.Style;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MeasuredLayout implements Measurable {
    public final Object children;
    public final int startExtent;
    public final int endExtent;
    public final int spacing;
    public final Alignment alignment;
    public final int startBound;
    public final int endBound;
    public final boolean reversed;
    public final int index;
    public final Amount startBoundary;
    public final Amount endBoundary;
    /**
     * After a successful shiftBy this lies strictly between -0.5 and 0.5.
     */
    public final float fraction;
    public final int position;
    public final boolean scrolled;
    public final Style style;
    public final Measurable delegate;
    public final boolean finished;
    public final List headers;
    public final List footers;
    public final ag.A_2 context;

    public MeasuredLayout(int i, int i2, int i3, Alignment alignment, int i4, int i5, int i6, Style style, Measurable measurable, ag.A_2 coroutineScope) {
        // Fills children, headers and footers with qf.A_2.x, leaves both boundary items null and
        // zeroes the fraction and position; with a null startBoundary, shiftBy on such a record
        // always returns null.
        this(qf.A_2.x, i, i2, i3, alignment, i4, i5, false, i6, null, null, 0.0f, 0, false, style, measurable, false, qf.A_2.x, qf.A_2.x, coroutineScope);
    }

    public MeasuredLayout(List children, int i, int i2, int i3, Alignment alignment, int i4, int i5, boolean z, int i6, Amount amount, Amount amount2, float f, int i7, boolean z2, Style style, Measurable measurable, boolean z3, List list, List list2, ag.A_2 coroutineScope) {
        this.children = children;
        this.startExtent = i;
        this.endExtent = i2;
        this.spacing = i3;
        this.alignment = alignment;
        this.startBound = i4;
        this.endBound = i5;
        this.reversed = z;
        this.index = i6;
        this.startBoundary = amount;
        this.endBoundary = amount2;
        this.fraction = f;
        this.position = i7;
        this.scrolled = z2;
        this.style = style;
        this.delegate = measurable;
        this.finished = z3;
        this.headers = list;
        this.footers = list2;
        this.context = coroutineScope;
    }

    // Returns a copy moved by the given delta, or null when the shift cannot be applied in place.
    public final MeasuredLayout shiftBy(int i) {
        // The combined extent is the range a new position must fall in and the divisor for the
        // fraction change.
        int i2 = this.startExtent + this.endExtent;
        if (this.finished || ((List) this.children).isEmpty()) {
            return null;
        }
        Amount amount = this.startBoundary;
        if (amount == null) {
            return null;
        }
        // Example: position 10 with extents 30 and 20 (sum 50) and delta 5 gives 5, inside [0,
        // 50).
        int i3 = this.position - i;
        if (i3 < 0 || i3 >= i2) {
            return null;
        }
        float f = this.fraction;
        // A zero extent sum keeps the fraction unchanged instead of dividing by zero; otherwise
        // fraction 0.2 with delta 5 over 50 becomes 0.1.
        float f2 = i2 != 0 ? (float) i / i2 : 0.0f;
        float f3 = f - f2;
        Amount amount2 = this.endBoundary;
        if (amount2 == null || f3 >= 0.5f || f3 <= -0.5f) {
            return null;
        }
        int i4 = this.endBound;
        int i5 = this.startBound;
        Amount amount3 = (Amount) qf.s_2.r0((List) this.children);
        Amount amount4 = (Amount) qf.s_2.A0((List) this.children);
        if (i < 0) {
            // For a negative delta, both edge items must sit more than -i past their bounds once
            // the extent is added, or the move is refused.
            if (Math.min((amount3.offset + i2) - i5, (amount4.offset + i2) - i4) <= (-i)) {
                return null;
            }
        } else if (Math.min(i5 - amount3.offset, i4 - amount4.offset) <= i) {
            return null;
        }
        // Moving happens only after every check passes, so a null result never leaves items partly
        // shifted.
        Iterator it = ((Iterable) this.children).iterator();
        while (it.hasNext()) {
            ((Amount) it.next()).shift(i);
        }
        Iterator it2 = this.headers.iterator();
        while (it2.hasNext()) {
            ((Amount) it2.next()).shift(i);
        }
        Iterator it3 = this.footers.iterator();
        while (it3.hasNext()) {
            ((Amount) it3.next()).shift(i);
        }
        boolean z = this.scrolled;
        // Once set, the flag stays true; a positive delta sets it and a negative one keeps the old
        // value.
        boolean z2 = z || i > 0;
        Object obj = this.children;
        int i6 = this.startExtent;
        int i7 = this.endExtent;
        int i8 = this.spacing;
        Alignment alignment = this.alignment;
        int i9 = this.startBound;
        int i10 = this.endBound;
        boolean z3 = this.reversed;
        int i11 = this.index;
        boolean z4 = this.finished;
        List list = this.headers;
        List list2 = this.footers;
        ag.A_2 coroutineScope = this.context;
        // All fields but fraction, position and the flag are carried over unchanged.
        return new MeasuredLayout((List) obj, i6, i7, i8, alignment, i9, i10, z3, i11, amount, amount2, f3, i3, z2, this.style, this.delegate, z4, list, list2, coroutineScope);
    }

    @Override
    public final Map getLines() {
        return this.delegate.getLines();
    }

    @Override
    public final void place() {
        this.delegate.place();
    }

    @Override
    public final Ff.c_2 getCallback() {
        return this.delegate.getCallback();
    }

    // Width in the upper 32 bits, height in the lower 32 bits.
    public final long packedSize() {
        // Masking the height stops a negative int from sign-extending over the width bits.
        return (long) this.delegate.getWidth() << 32 | this.delegate.getHeight() & 0xffffffffL;
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }
}
