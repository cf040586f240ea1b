/*
 * Renders a remote image as a composable. When LocalFlag is true, it draws a local painter
 * resource tinted with the theme accent. Otherwise it builds an ImageRequest from the current
 * Context and hands it to asyncImage with theme-chosen placeholder and error colors. Parameter
 * changes are tracked in dirty bit fields so that an unchanged call can be skipped. Each run ends
 * by storing an ImageLambda with the same arguments as the restart block.
 */
package app.ui.shape;

import app.coroutines.context.ImageKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import colors.ThemeColors;

import com.google.android.gms.internal.measurement.l2_2;

import flow.FlowSink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.ColorFilter;
import graphics.ColorFilters;
import graphics.ColorKt;
import graphics.SizeState;

import app.ui.helpers2.ComposeParcelHelpers;

import image.AsyncImageKt;

import layout.LayoutNode;

import locals.LocalFlag;

import modifier.Modifier;
import modifier.ModifierFactory;

import painter.ColorValue;

import placeholder.Placeholder;
import placeholder.Placeholders;

import request.ImageRequest;
import request.ImageRequestBuilder;

import resources.PainterResources;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerScope;

import scale.ContentScale;
import scale.ContentScaleProvider;
import scale.ContentScales;

import status.ImageStatusCompanion;

import text.StringUtils;

import app.grok.ui2.ComposeHelpers;

public abstract class RemoteImage {
    /**
     * Serves as the clip shape for the image and is passed on as sizeState to the restart lambda.
     * It is set once in the static block.
     */
    public static final Placeholder defaultPlaceholder;

    public static final void loadImage(String url, String description, Modifier modifier, FlowSink flowSink, Function0 onClick, ShapeSize shapeSize, SizeState sizeState, float alpha, boolean circular, boolean crossfade, Composer $composer, int $changed, int $default) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1089686852);
        int $dirty;
        // Each parameter has its own bit field in $changed. When the caller left a field empty,
        // the composer compares the value and sets 4 if it changed or 2 if not, so a changed url
        // with $changed 0 gives $dirty 4.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(url) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(description) ? 32 : 16;
        }
        // Bit 4 of $default marks modifier as omitted, and its real default, Modifier.Companion,
        // is applied only once the body runs.
        int modifierDefault = 4 & $default;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int $dirty2 = $dirty | 3072;
        int onClickDefault = 16 & $default;
        Function0 onClick2;
        if (onClickDefault != 0) {
            $dirty2 = $dirty | 27648;
            onClick2 = onClick;
        } else if (($changed & 24576) == 0) {
            onClick2 = onClick;
            $dirty2 |= composer.changedInstance(onClick) ? 16384 : 8192;
        } else {
            onClick2 = onClick;
        }
        if ((196608 & $changed) == 0) {
            $dirty2 |= composer.changed(shapeSize) ? 131072 : 65536;
        }
        // The fields between shapeSize and crossfade get fixed values without composer checks.
        // crossfade is compared only when neither $default bit 512 nor its own $changed field
        // already decides it.
        int $dirty3 = 115867648 | $dirty2;
        int crossfadeDefault = $default & 512;
        if (crossfadeDefault != 0) {
            $dirty3 = 919076864 | $dirty2;
        } else if ((805306368 & $changed) == 0) {
            $dirty3 |= composer.changed(crossfade) ? 536870912 : 268435456;
        }
        SizeState sizeState2;
        FlowSink flowSink2;
        // When the masked dirty bits match the skip pattern and the composer allows skipping, the
        // previous output is kept and only the restart block is refreshed.
        if ((306783379 & $dirty3) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            sizeState2 = sizeState;
            flowSink2 = flowSink;
        } else {
            // Defaults are applied only on this path: modifier becomes Modifier.Companion, onClick
            // becomes null and crossfade becomes true.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                onClick2 = null;
            }
            if (crossfadeDefault != 0) {
                crossfade = true;
            }
            int flags = ImageStatusCompanion.flags;
            composer.startReplaceableGroup(782970408);
            ModifierFactory companion = Modifier.Companion;
            composer.endToggleGroup(false);
            boolean isPreview = (Boolean) composer.consume(LocalFlag.local);
            Placeholder placeholder = RemoteImage.defaultPlaceholder;
            if (isPreview) {
                composer.startReplaceableGroup(-1497526384);
                // The preview sizes modifier2 to shapeSize.size, clips it with the placeholder,
                // adds a color-scheme background and passes only the description's and one later
                // dirty field's bits on.
                ImageKt.renderNamedImage(PainterResources.painterResource(2131230994, composer, 0), description, androidx.compose.foundation.a_2.b(l2_2.e(ComposeParcelHelpers.clipWithShape(androidx.compose.foundation.layout.d_2.l(modifier2, shapeSize.size), placeholder), 1.0f), ComposeHelpers.getLocalVcOrDefault(composer).colorScheme, ColorKt.defaultShape).then(companion), null, null, 1.0f, ColorFilters.tint(ColorFilter.Companion, ComposeHelpers.getLocalVcOrDefault(composer).accent), composer, $dirty3 & 112 | 458752 & $dirty3 >> 6, 24);
                composer.endToggleGroup(false);
                alpha = 1.0f;
            } else {
                composer.startReplaceableGroup(-1496798256);
                Context current = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                ImageRequestBuilder builder = new ImageRequestBuilder(current);
                // A null url is not passed to replaceSuffix, so the request then has null data.
                builder.data = url != null ? StringUtils.replaceSuffix(url, "_normal", "_reasonably_small") : null;
                ImageRequest imageRequest = builder.build();
                composer.startReplaceableGroup(-593179351);
                long unspecifiedColor = ImageStatusCompanion.unspecifiedColor;
                // The placeholder color and the error color below use the same pickByStyle call.
                // Each sits in its own replaceable group with the same key, so the group structure
                // stays identical on every run.
                long placeholderColor = ThemeColors.pickByStyle(unspecifiedColor, ColorKt.colorOf(4280035640L), ColorKt.colorOf(4281283382L), composer);
                composer.endToggleGroup(false);
                ColorValue colorValue = new ColorValue(placeholderColor);
                composer.startReplaceableGroup(-593179351);
                long errorColor = ThemeColors.pickByStyle(unspecifiedColor, ColorKt.colorOf(4280035640L), ColorKt.colorOf(4281283382L), composer);
                composer.endToggleGroup(false);
                ColorValue colorValue2 = new ColorValue(errorColor);
                ContentScaleProvider.Companion.getClass();
                ContentScale contentScale = ContentScales.defaultScale;
                // Uses the same size-and-clip chain as the preview branch, so both modes occupy
                // the same bounds.
                Modifier clipped = l2_2.e(ComposeParcelHelpers.clipWithShape(androidx.compose.foundation.layout.d_2.l(modifier2, shapeSize.size), placeholder), 1.0f);
                composer.startReplaceableGroup(5004770);
                // invalid is 1 only when crossfade's dirty field holds the changed value 536870912
                // set above, and the unchanged value 268435456 leaves it 0.
                int invalid = (1879048192 & $dirty3) == 536870912 ? 1 : 0;
                Object rememberedValue = composer.rememberedValue();
                // The modifier factory is rebuilt only when crossfade changed or nothing is remembered yet.
                remember: {
                    if (invalid == 0) {
                        Composer.Companion.getClass();
                        if (rememberedValue != ComposerEmpty.EMPTY) {
                            break remember;
                        }
                    }
                    rememberedValue = new ImageModifierLambda(crossfade);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 modifierFactory = (Function2) rememberedValue;
                composer.endToggleGroup(false);
                // The remembered factory instance is reused across recompositions until crossfade
                // changes, and onClick2 is handed to composed alongside it.
                Modifier imageModifier = ((Modifier) LayoutNode.composed(clipped, onClick2, modifierFactory)).then(companion);
                alpha = 1.0f;
                // asyncImage receives only the description's dirty bits, $dirty3 & 112, for its
                // own skipping.
                AsyncImageKt.asyncImage(imageRequest, description, imageModifier, colorValue, colorValue2, null, contentScale, null, composer, $dirty3 & 112, 31712);
                composer.endToggleGroup(false);
            }
            sizeState2 = placeholder;
            circular = false;
            flowSink2 = null;
        }
        // A null scope means nothing needs restarting. Otherwise the lambda keeps the original
        // $changed and $default, so the rerun recomputes its dirty bits from scratch.
        ComposerScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ImageLambda(url, description, modifier2, flowSink2, onClick2, shapeSize, sizeState2, alpha, circular, crossfade, $changed, $default);
        }
    }

    static {
        defaultPlaceholder = Placeholders.DEFAULT;
    }
}
