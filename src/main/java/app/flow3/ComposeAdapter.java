/*
 * Captures the arguments of one composable call so the call can be replayed later as a
 * two-argument function that takes a Composer and an Integer. Each constructor fixes kind and
 * spreads its arguments over four untyped slots and two booleans. invoke then casts the slots back
 * in the order the chosen target expects. The Integer is only read and never passed on; the stored
 * changed mask, with its lowest bit set, goes to the target in its place. Every branch returns
 * Unit.INSTANCE.
 */
package app.flow3;

import modifier.Modifier;

import receiver.ReceiverAdapter;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.play_billing.q0_2;

import image.api.model.FeedItem;
import image.api.model.ImagineFeatureConfig;
import image.api.model.MainMedia;
import image.api.model.NotificationsPermissionPromptSubtaskCompanion;
import image.api.model.PhotoPickerState;
import image.api.model.VideoGenerationItem;

import app.media.post.ImageWithPrompt;

import app.composer.Condition;

import condition.ConditionComposables;

import runtime.Composer;
import runtime.ComposeSetter;
import runtime.MutableState;

import app.bytes.Unit;

import functions.SuspendFunction2;
import functions.Function0;
import functions.Function1;

import app.material.CaptureState;
import actions.CaptureAction;

import capture.CaptureSessionHolder;

import app.util2.AppHelpers;

import ai.x.grok.image.ui.internal.FeedItemImageCard;

import ui.gallery.GalleryScreensKt;

import app.ui.menu.MenuItem;

import composable.ComposableLambda;

import java.util.List;

/**
 * Re-invokes one of several composables with the stored arguments; {@code kind}
 * selects which one.
 */
public final class ComposeAdapter implements SuspendFunction2 {
    /**
     * Picks the branch in invoke: 0 to 5 each have a case, and any other value falls to the
     * default branch, which makes the gallery call.
     */
    public final int kind;
    public final Object first;
    /**
     * The meaning of each slot depends on kind. For example, second holds a String for kind 0, a
     * MutableState for kind 1 and a Function1 for kind 5.
     */
    public final Object second;
    public final boolean flag;
    public final boolean otherFlag;
    public final Object third;
    public final Object fourth;
    /**
     * Never passed on as stored: each invoke ORs in 1 and runs the result through
     * ComposeSetter.updateChangedFlags, so a stored 6 becomes 7 before that call.
     */
    public final int changed;

    public ComposeAdapter(String first, String second, boolean flag, boolean otherFlag, Modifier third, Function0 fourth, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public ComposeAdapter(boolean flag, Condition first, MutableState second, boolean otherFlag, Modifier third, ComposableLambda fourth, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.otherFlag = otherFlag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public ComposeAdapter(FeedItem first, VideoGenerationItem second, boolean flag, ImageWithPrompt third, SuspendFunction2 fourth, boolean otherFlag, int changed) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.otherFlag = otherFlag;
        this.changed = changed;
    }

    /**
     * Takes kind from the caller, and fourth comes before third here. This matches cases 3 and 4,
     * which pass the fourth slot ahead of the Modifier.
     */
    public ComposeAdapter(Object first, Object second, boolean flag, boolean otherFlag, Object fourth, Modifier third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * For kind 5 the Function1 goes in second and the Function0 in fourth, so the slot names do
     * not follow parameter order.
     */
    public ComposeAdapter(MenuItem first, boolean flag, Function1 second, Function0 fourth, NotificationsPermissionPromptSubtaskCompanion third, boolean otherFlag, int changed) {
        this.kind = 5;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.otherFlag = otherFlag;
        this.changed = changed;
    }

    /**
     * Both booleans lead because GalleryContent takes them first.
     */
    public ComposeAdapter(boolean flag, boolean otherFlag, PhotoPickerState first, List second, Function1 third, Function1 fourth, int changed) {
        this.kind = 6;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The cases differ only in their target and in how they cast and order the six stored
        // values.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                // Dereferencing the Integer makes a null p1 throw NullPointerException before
                // anything is composed; its value is otherwise unused.
                num.getClass();
                // Arguments go out in stored order: the two strings, both flags, the Modifier and
                // the Function0.
                q0_2.s(
                        (String) this.first,
                        (String) this.second,
                        this.flag,
                        this.otherFlag,
                        (Modifier) this.third,
                        (Function0) this.fourth,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                num.getClass();
                ConditionComposables.ConditionContent(
                        this.flag,
                        (Condition) this.first,
                        (MutableState) this.second,
                        this.otherFlag,
                        (Modifier) this.third,
                        (ComposableLambda) this.fourth,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                num.getClass();
                FeedItemImageCard.MediaActionOverlay(
                        (FeedItem) this.first,
                        (VideoGenerationItem) this.second,
                        this.flag,
                        (ImageWithPrompt) this.third,
                        (SuspendFunction2) this.fourth,
                        this.otherFlag,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                num.getClass();
                // Here the fourth slot, a CaptureAction, is passed before the Modifier in third,
                // which is why the general constructor stores them in that order.
                CaptureSessionHolder.CaptureContent(
                        (CaptureState) this.first,
                        (ReceiverAdapter) this.second,
                        this.flag,
                        this.otherFlag,
                        (CaptureAction) this.fourth,
                        (Modifier) this.third,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p0;
                Integer num = (Integer) p1;
                num.getClass();
                AppHelpers.MediaFeatureCard(
                        (MainMedia) this.first,
                        (ImagineFeatureConfig) this.second,
                        this.flag,
                        this.otherFlag,
                        (Function1) this.fourth,
                        (Modifier) this.third,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // The next line's intValue() plays the same role as getClass() in the other cases: a
            // null p1 throws there.
            case 5: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                F1_2.t(
                        (MenuItem) this.first,
                        this.flag,
                        (Function1) this.second,
                        (Function0) this.fourth,
                        (NotificationsPermissionPromptSubtaskCompanion) this.third,
                        this.otherFlag,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached by kind 6 and by any kind outside 0 to 5.
            default: { // 6
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                GalleryScreensKt.GalleryContent(
                        this.flag,
                        this.otherFlag,
                        (PhotoPickerState) this.first,
                        (List) this.second,
                        (Function1) this.third,
                        (Function1) this.fourth,
                        composer,
                        ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
