/*
 * A two-argument function object that calls ContentLayouts.SpacedContent again with its captured
 * spacing, padding, content and flags. The incoming changed value is unboxed but not used, and
 * pf.K.a is returned.
 */
package app.composer;

public final class ContentLambda implements Ff.e_2 {

    public final float spacing;
    public final float padding;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int changedFlags;

    public ContentLambda(float spacing, float padding, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changedFlags) {
        this.spacing = spacing;
        this.padding = padding;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in the captured flags before updateChangedFlags, whatever the caller
        // passes.
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        ContentLayouts.SpacedContent(spacing, padding, content, composer2, updatedChangedFlags);

        return pf.K.a;
    }
}
