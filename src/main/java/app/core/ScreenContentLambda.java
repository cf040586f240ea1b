/*
 * Packs the arguments of one of two composables into shared generic slots and replays them on
 * invoke. Each constructor fixes mode: the first stores the PromptButton arguments and sets 0, and
 * the second stores the showMediaCard arguments and sets 1. invoke casts each slot back to the
 * type that mode's constructor stored. Any change to which parameter goes into which slot must be
 * mirrored in the matching branch, or the cast fails at invoke time.
 */
package app.core;

import actions.ActionComposables;
import app.collapsingheader.CollapsingHeaderState;
import app.ui.media.MediaComposablesKt;
import common.Callback;
import common.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import horizon.SharedTransitionScopeWrapper;
import image.api.model.MainMedia;
import runtime.ComposeSetter;
import runtime.Composer;
import screen.ContentScope;
import style.ButtonColors;
import ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1, so the default branch is reached only for mode 1.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final boolean secondFlag;
    public final Callback sixth;
    public final Modifier theme;
    public final int flags;

    /**
     * Slot order here differs from the parameter order: onClick goes to fourth, buttonColors to
     * fifth, label to second and description to third.
     */
    public ScreenContentLambda(String text, Function0 onClick, Modifier theme, ButtonColors buttonColors, String label, String description, Function2 action, boolean flag, boolean secondFlag, int flags) {
        this.mode = 0;
        this.first = text;
        this.fourth = onClick;
        this.theme = theme;
        this.fifth = buttonColors;
        this.second = label;
        this.third = description;
        this.sixth = action;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.flags = flags;
    }

    /**
     * Here the parameters fill the slots in order, with onClick in fifth and onSelect in sixth.
     */
    public ScreenContentLambda(CollapsingHeaderState header, SharedTransitionScopeWrapper transitionScope, ContentScope scope, boolean flag, MainMedia media, Function1 onClick, boolean secondFlag, Function1 onSelect, Modifier theme, int flags) {
        this.mode = 1;
        this.first = header;
        this.second = transitionScope;
        this.third = scope;
        this.flag = flag;
        this.fourth = media;
        this.fifth = onClick;
        this.secondFlag = secondFlag;
        this.sixth = onSelect;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass the flags with their lowest bit set through
                // ComposeSetter.$changed, and both ignore the value of the numeric argument.
                ActionComposables.PromptButton((String) this.first, (Function0) this.fourth, this.theme, (ButtonColors) this.fifth, (String) this.second, (String) this.third, (Function2) this.sixth, this.flag, this.secondFlag, $composer, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaComposablesKt.showMediaCard((CollapsingHeaderState) this.first, (SharedTransitionScopeWrapper) this.second, (ContentScope) this.third, this.flag, (MainMedia) this.fourth, (Function1) this.fifth, this.secondFlag, (Function1) this.sixth, this.theme, $composer2, ComposeSetter.$changed(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

}
