package app.ui.screens;

import callbacks.ActionCallback;

/**
 * Callback whose action deliberately does nothing.
 */
public final class NoOpCallback implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
