/*
 * Defers one of four composable calls until a Composer is available, with kind, fixed by the
 * constructor used, picking which one. The four constructors store their arguments in the same
 * shared Object fields, so title, state, extra, onClick and content hold different types per kind,
 * and invoke casts them back to match. Each branch ORs bit 0 into changed, passes that through
 * ComposeSetter.updateChangedFlags and forwards the result with the Composer taken from the first
 * argument; the second argument is ignored. Every branch returns Unit.INSTANCE.
 */
package app.core;

import app.composer.Condition;
import app.composer.ListItems;
import app.composer.TextStyleHolder;
import app.composer.TitleSpec;
import chips.ChipGroup;
import image.api.model.DisplayMode;
import lambdas.ComposableLambda;
import lang.Unit;
import material.Surfaces;
import models.ModelRows;
import app.di3.PlaybackController;
import runtime.ComposeSetter;
import runtime.Composer;
import settings.SettingsState;
import ui.Modifier;

public final class ComposableContentWrapper implements functions.SuspendFunction2 {
    public ComposableContentWrapper(TitleSpec title, ComposableLambda state, Condition extra, Modifier modifier, functions.Function0 onClick, boolean enabled, boolean enabledAlt, boolean visible, ComposableLambda content, int changed) {
        // Kind 2: title is a TitleSpec, state and content are ComposableLambda values and extra is
        // a Condition, all for Surfaces.surface.
        kind = 2;
        this.title = title;
        this.state = state;
        this.extra = extra;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.enabledAlt = enabledAlt;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    public ComposableContentWrapper(Modifier modifier, boolean enabled, boolean enabledAlt, boolean visible, String title, functions.Function0 onClick, functions.Function0 content, functions.Function0 state, TextStyleHolder extra, int changed) {
        // Kind 1: title is a String, onClick, content and state are Function0 slots and extra is a
        // TextStyleHolder, for ListItems.item.
        kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.enabledAlt = enabledAlt;
        this.visible = visible;
        this.title = title;
        this.onClick = onClick;
        this.content = content;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
    }

    public ComposableContentWrapper(boolean enabled, boolean enabledAlt, boolean visible, collections.ItemList title, DisplayMode state, PlaybackController extra, SettingsState onClick, functions.Function1 content, Modifier modifier, int changed) {
        // Kind 3: title is an ItemList, state a DisplayMode, extra a PlaybackController, onClick a
        // SettingsState and content a Function1, for ChipGroup.group.
        kind = 3;
        this.enabled = enabled;
        this.enabledAlt = enabledAlt;
        this.visible = visible;
        this.title = title;
        this.state = state;
        this.extra = extra;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    public ComposableContentWrapper(String title, String state, modes.ModelMode extra, boolean enabled, boolean enabledAlt, functions.Function0 onClick, Modifier modifier, functions.Function0 content, boolean visible, int changed) {
        // Kind 0: title and state are Strings, extra a ModelMode, onClick and content Function0
        // values, for ModelRows.row.
        kind = 0;
        this.title = title;
        this.state = state;
        this.extra = extra;
        this.enabled = enabled;
        this.enabledAlt = enabledAlt;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.visible = visible;
        this.changed = changed;
    }

    /**
     * Only 0 to 3 are ever assigned by the constructors, so the default branch of invoke serves
     * kind 3 alone.
     */
    public final int kind;
    public final Object title;
    public final Object state;
    public final Object extra;
    public final Object onClick;
    public final lang.Function content;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean enabledAlt;
    public final boolean visible;
    /**
     * Change bits given at construction; invoke always adds bit 0 before forwarding, so 4 becomes
     * 5 and 5 stays 5.
     */
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer comp = (Composer) arg1;
        switch (this.kind) {
            case 0: {
                // The local names here do not follow the fields: title, state and extra become the
                // first three arguments of ModelRows.row, followed by enabled, enabledAlt,
                // onClick, modifier, content and visible.
                final int newChangedVal = ComposeSetter.updateChangedFlags(this.changed | 1);
                String extraMsg = (String) this.title;
                String modifierMsg = (String) this.state;
                modes.ModelMode modelModeMsg = (modes.ModelMode) this.extra;
                boolean isFreeUser = this.enabled;
                boolean isPaidUser = this.enabledAlt;
                functions.Function0 onSelectFreeModel = (functions.Function0) this.onClick;
                Modifier changeMsg = this.modifier;
                functions.Function0 contentMsg = (functions.Function0) this.content;
                boolean contentMsgInt = this.visible;
                ModelRows.row(extraMsg, modifierMsg, modelModeMsg, isFreeUser,
                        isPaidUser, onSelectFreeModel, changeMsg, contentMsg, contentMsgInt, comp, newChangedVal);
                return Unit.INSTANCE;
            }
            case 1: {
                final int newChangedVal = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifierVal = this.modifier;
                boolean isFreeUser = this.enabled;
                boolean isPaidUser = this.enabledAlt;
                boolean flag = this.visible;
                String extraMsg = (String) this.title;
                functions.Function0 slotA = (functions.Function0) this.onClick;
                functions.Function0 slotB = (functions.Function0) this.content;
                functions.Function0 slotC = (functions.Function0) this.state;
                TextStyleHolder stateB = (TextStyleHolder) this.extra;
                // ListItems.item takes modifier and the three booleans first, then title and the
                // three Function0 slots in the order onClick, content, state.
                ListItems.item(modifierVal, isFreeUser, isPaidUser, flag, extraMsg, slotA, slotB, slotC, stateB, comp, newChangedVal);
                return Unit.INSTANCE;
            }
            case 2: {
                final int newChangedVal = ComposeSetter.updateChangedFlags(this.changed | 1);

                ComposableLambda surfaceState = (ComposableLambda) this.state;
                ComposableLambda content = (ComposableLambda) this.content;

                Surfaces.surface((TitleSpec) this.title, surfaceState, (Condition) this.extra,
                        this.modifier, (functions.Function0) this.onClick, this.enabled, this.enabledAlt, this.visible,
                        content, comp, newChangedVal);
                return Unit.INSTANCE;
            }
            default: {
                // Reached only for kind 3, the constructor that takes an ItemList title.
                final int newChangedVal = ComposeSetter.updateChangedFlags(this.changed | 1);
                DisplayMode stateVal = (DisplayMode) this.state;
                functions.Function1 primaryAction = (functions.Function1) this.content;
                ChipGroup.group(this.enabled, this.enabledAlt, this.visible, (collections.ItemList) this.title,
                        stateVal, (PlaybackController) this.extra, (SettingsState) this.onClick, primaryAction,
                        this.modifier, comp, newChangedVal);
                return Unit.INSTANCE;
            }
        }
    }
}
