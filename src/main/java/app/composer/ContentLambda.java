package app.composer;

/**
 * Restart lambda that re-invokes SpacedContent with its captured arguments.
 */
public final class ContentLambda implements Ff.e_2 {

    public final float spacing;
    public final float padding;
    public final x3.d_2 content;
    public final int changedFlags;

    public ContentLambda(float spacing, float padding, x3.d_2 content, int changedFlags) {
        this.spacing = spacing;
        this.padding = padding;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        p3.o_2 composer2 = (p3.o_2)composer;
        ((Integer) changed).intValue();
        // Sets bit 1 so the recomposed call is forced rather than skipped.
        int updatedChangedFlags = p3.A_2.C(changedFlags | 1);

        ContentLayouts.SpacedContent(spacing, padding, content, composer2, updatedChangedFlags);

        return pf.K.a;
    }
}
