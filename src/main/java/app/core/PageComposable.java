/*
 * Captures eleven values at construction. When invoked with a Composer, it forwards them unchanged
 * and in the same order to ModelItemKt.ModelItem, followed by the composer and the flags with
 * their lowest bit set through ComposeSetter.$changed. The numeric second argument is unboxed but
 * ignored, and the call returns Unit.INSTANCE.
 */
package app.core;

import common.Unit;
import functions.Function0;
import functions.Function2;
import graphics.Shape;
import modes.ModelMode2;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

public final class PageComposable implements Function2 {
    public final String title;
    public final ModelMode2 content;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expandedFlag;
    public final boolean loading;
    public final Modifier state;
    public final Shape source;
    public final long timeout;
    public final Function0 onClick;
    public final int flags;

    /**
     * Four booleans sit next to each other, so swapping enabled, visible, expandedFlag or loading
     * at a call site compiles but hands ModelItem the wrong flags; keep the order matched to
     * ModelItem.
     */
    public PageComposable(String title, ModelMode2 content, boolean enabled, boolean visible, boolean expandedFlag, boolean loading, Modifier state, Shape source, long timeout, Function0 onClick, int flags) {
        this.title = title;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.expandedFlag = expandedFlag;
        this.loading = loading;
        this.state = state;
        this.source = source;
        this.timeout = timeout;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        ModelItemKt.ModelItem(this.title, this.content, this.enabled, this.visible, this.expandedFlag, this.loading, this.state, this.source, this.timeout, this.onClick, $composer, ComposeSetter.$changed(this.flags | 1));
        return Unit.INSTANCE;
    }

}
