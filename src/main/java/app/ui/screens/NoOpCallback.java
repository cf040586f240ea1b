/*
 * Supplies a DisposableEffectResult whose dispose method has an empty body.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpCallback implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
