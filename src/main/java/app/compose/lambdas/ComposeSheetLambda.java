/*
 * Captures the arguments of one of five composable calls so that invoke can replay them with a
 * composer. Each constructor fixes kind and fills a boolean, an action and object slots whose
 * meaning depends on kind. invoke casts these back and calls the matching function. Every branch
 * ignores the incoming changed value, passes updateChangedFlags(changedFlags | 1) instead, and
 * returns Unit.
 */
package app.compose.lambdas;

import app.scheduler.FeedItem;

import androidx.compose.ui.Modifier;

import app.task2.SurfaceRequest;

import app.settings.list.SharedLinksData;

import camera.CameraServiceProvider;

import amount.Amount;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeSheetLambda implements Ff.e_2 {
    // selects which composable call invoke() makes
    public final int kind;
    public final Object param1;
    /**
     * Passed unchanged to every call, but its position in the argument list differs by kind; in
     * kind 3 it comes third.
     */
    public final boolean enabled;
    public final Object param2;
    /**
     * Holds an Ff.e_2 in kind 2, an Ff.c_2 in kind 3 and a v_2 in kinds 0, 1 and 4. invoke casts
     * it to match.
     */
    public final Object dependency;
    public final Ff.a_2 action;
    /**
     * Declared as pf.e_2, yet the constructors give it an Ff.c_2, an Ff.a_2, an Ff.f_2 or a
     * ComposableLambdaImpl. Each of those types must therefore be assignable to pf.e_2, and each
     * branch casts the value back.
     */
    public final pf.e_2 param4;
    /**
     * Stored mask. Each branch sets its low bit before updateChangedFlags; for example, 4 becomes
     * updateChangedFlags(5).
     */
    public final int changedFlags;

    /**
     * Kind 2. Each argument lands in the field of the same name, in the order the branch later
     * passes them on.
     */
    public ComposeSheetLambda(SurfaceRequest param1, boolean enabled, H3.e_2 param2, Ff.e_2 dependency, Ff.a_2 action, Ff.c_2 param4, int changedFlags) {
        this.kind = 2;
        this.param1 = param1;
        this.enabled = enabled;
        this.param2 = param2;
        this.dependency = dependency;
        this.action = action;
        this.param4 = param4;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3. enabled is the third parameter here, matching its third position in
     * CameraServiceProvider.Render.
     */
    public ComposeSheetLambda(String param1, Ff.c_2 param2, boolean enabled, Ff.c_2 dependency, Ff.a_2 action, Ff.a_2 param4, int changedFlags) {
        this.kind = 3;
        this.param1 = param1;
        this.param2 = param2;
        this.enabled = enabled;
        this.dependency = dependency;
        this.action = action;
        this.param4 = param4;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0. param4 is given before action, and FormField reads them back in that same order.
     */
    public ComposeSheetLambda(String param1, boolean enabled, CommunityFilteredTimelineFieldSerializer param2, v_2 dependency, Ff.f_2 param4, Ff.a_2 action, int changedFlags) {
        this.kind = 0;
        this.param1 = param1;
        this.enabled = enabled;
        this.param2 = param2;
        this.dependency = dependency;
        this.param4 = param4;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4, handled by the default branch. param4 is read as the Ff.c_2 that goes before the v_2
     * in FeedItem.Render.
     */
    public ComposeSheetLambda(SharedLinksData param1, boolean enabled, Ff.a_2 action, Ff.c_2 param2, Ff.c_2 param4, v_2 dependency, int changedFlags) {
        this.kind = 4;
        this.param1 = param1;
        this.enabled = enabled;
        this.action = action;
        this.param2 = param2;
        this.param4 = param4;
        this.dependency = dependency;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1. param1 and param2 are both cast to Ff.a_2 and passed after action, so the three
     * Ff.a_2 values in this call are told apart only by their fields.
     */
    public ComposeSheetLambda(boolean enabled, Ff.a_2 action, Ff.a_2 param1, Ff.a_2 param2, v_2 dependency, androidx.compose.runtime.internal.ComposableLambdaImpl param4, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.action = action;
        this.param1 = param1;
        this.param2 = param2;
        this.dependency = dependency;
        this.param4 = param4;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Ff.a_2 function0 = action;
                ComposableHelpers.FormField((String) param1, enabled, (CommunityFilteredTimelineFieldSerializer) param2, (v_2) dependency, (Ff.f_2) param4, function0, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) param4;
                Amount.Show(enabled, action, (Ff.a_2) param1, (Ff.a_2) param2, (v_2) dependency, content, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.google.android.gms.internal.play_billing.i_2.c((SurfaceRequest) param1, enabled, (H3.e_2) param2, (Ff.e_2) dependency, action, (Ff.c_2) param4, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CameraServiceProvider.Render((String) param1, (Ff.c_2) param2, enabled, (Ff.c_2) dependency, action, (Ff.a_2) param4, composer, updated);
                return Unit.INSTANCE;
            }
            // Only the SharedLinksData constructor sets a kind above 3, so this branch serves kind
            // 4; any other kind would also land here.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Ff.c_2 function1 = (Ff.c_2) param4;
                v_2 modifier = (v_2) dependency;
                FeedItem.Render((SharedLinksData) param1, enabled, action, (Ff.c_2) param2, function1, modifier, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
