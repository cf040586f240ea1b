/*
 * Holds four untyped values plus flags and a mode. On invoke it casts them to the parameter types
 * of one of six rendering calls chosen by mode, and passes a Composer and the converted flags at
 * the end. Type safety rests on whoever creates the object: a value stored in a slot that does not
 * match the selected branch's cast fails with ClassCastException only when invoke runs. Every
 * branch returns Unit.INSTANCE.
 */
package app.core;

import actions.ActionComposables;
import app.compose.content.ContentHolder;
import app.compose.content.ContentParams;
import app.compose.content.ContentRenderer;
import app.compose.content.ContentRequest;
import app.state.StateComposables;
import app.ui2.UiState;
import common.Unit;
import composable.ComposableLambda;
import container.ItemContainer;
import container.ItemLayout;
import container.ItemOptions;
import container.ItemSource;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import menu.MenuModel;
import reflectkt.ItemDataHolder;
import runtime.ComposeSetter;
import runtime.Composer;
import screen.ContentScope;
import ui.Modifier;

public final class DispatchLambda implements Function2 {
    public final int mode;
    /**
     * Used as the receiver in modes 3 and 5 and as the first argument elsewhere, so its type
     * changes per mode, e.g. an Expandable for mode 0 and a ContentRenderer for mode 3.
     */
    public final Object screen;
    public final Object state;
    public final Object argument;
    public final Object callback;
    public final int flags;

    /**
     * The two constructors differ in parameter order: this one takes argument before state, and
     * the other takes a Modifier state before argument. Both store into the same fields, so a
     * caller must follow the order of the one it calls.
     */
    public DispatchLambda(Object screen, Object argument, Object state, Object callback, int flags, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.argument = argument;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    public DispatchLambda(Object screen, Modifier state, Object argument, Object callback, int flags, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.state = state;
        this.argument = argument;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Mode 0 needs screen to be an Expandable, such as ErrorState, LoadingState or
                // ExpandedItemsState from this package.
                ActionComposables.ExpandableSection((Expandable) this.screen, (ContentScope) this.argument, (Modifier) this.state, (Function1) this.callback, $composer, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Modes 1, 2 and 4 pass state ahead of argument, the reverse of mode 0.
                StateComposables.renderState((ItemLayout) this.screen, (Modifier) this.state, (ContentHolder) this.argument, (ContentParams) this.callback, $composer2, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                StateComposables.renderStateOverlay((UiState) this.screen, (Modifier) this.state, (ContentHolder) this.argument, (ContentParams) this.callback, $composer3, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ContentRenderer) this.screen).render((ContentRequest) this.argument, (Function0) this.state, (MenuModel) this.callback, $composer4, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemContainer.renderContainer((ItemDataHolder) this.screen, (Modifier) this.state, (ItemSource) this.argument, (ItemOptions) this.callback, $composer5, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposableLambda) this.screen).invoke(this.argument, this.state, this.callback, $composer6, ComposeSetter.$changed(this.flags) | 1);
                return Unit.INSTANCE;
        }
    }

}
