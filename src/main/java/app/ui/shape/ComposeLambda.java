/*
 * Packages the arguments of one of two composable calls so that Compose can re-run the call as a
 * restart block. The constructor chosen sets kind. The string-first constructor sets 0 and later
 * renders the screen-name header, and the other sets 1 and renders the display mode. The five
 * Object slots hold different types for each kind, and invoke casts them back in the order their
 * constructor stored them.
 */
package app.ui.shape;

import content.ContentLambda;

import app.bytes.Unit;

import cover.HalfCoverCompanion;

import display.ConversationControllerProvider;
import display.DisplayMode;
import app.composer.TextStyleHolder;

import features.StatsigFeatureGates;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import header.HeaderHelpers;

import host.ActivityHost;

import modifier.Modifier;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

import time.DateTime;

public final class ComposeLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedBits;
    /**
     * Selects the branch in invoke, where any value other than 0 takes the display-mode path.
     */
    public final int kind;
    public final Modifier modifier;
    public final long timeMillis;

    /**
     * Stores function1 in first and the next four arguments in second through fifth, the order the
     * display-mode branch unpacks them in.
     */
    public ComposeLambda(Modifier modifier, long timeMillis, Function1 function1, ConversationControllerProvider conversationControllerProvider, HalfCoverCompanion halfCoverCompanion, ContentLambda contentLambda, TextStyleHolder textStyleHolder, int changedBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.timeMillis = timeMillis;
        this.first = function1;
        this.second = conversationControllerProvider;
        this.third = halfCoverCompanion;
        this.fourth = contentLambda;
        this.fifth = textStyleHolder;
        this.changedBits = changedBits;
    }

    /**
     * Puts dateTime in fourth and activityHost in fifth, while modifier gets its own typed field.
     */
    public ComposeLambda(String first, String second, StatsigFeatureGates statsigFeatureGates, Modifier modifier, DateTime dateTime, ActivityHost activityHost, long timeMillis, int changedBits) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = statsigFeatureGates;
        this.modifier = modifier;
        this.fourth = dateTime;
        this.fifth = activityHost;
        this.timeMillis = timeMillis;
        this.changedBits = changedBits;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or a cast throws ClassCastException; the
     * Integer's value itself is unused.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set bit 0 of changedBits before passing it through
                // ComposeSetter.updateChangedFlags, so changedBits 6 becomes 7 first.
                HeaderHelpers.renderScreenNameHeader((String) this.first, (String) this.second, (StatsigFeatureGates) this.third, this.modifier, (DateTime) this.fourth, (ActivityHost) this.fifth, this.timeMillis, composer, ComposeSetter.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DisplayMode.renderDisplayMode(this.modifier, this.timeMillis, (Function1) this.first, (ConversationControllerProvider) this.second, (HalfCoverCompanion) this.third, (ContentLambda) this.fourth, (TextStyleHolder) this.fifth, composer2, ComposeSetter.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
