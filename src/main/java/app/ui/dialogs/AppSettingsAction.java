/*
 * Opens the system app details settings screen for the running app's own package and also runs the
 * onConfirm callback. kind only fixes the order of these two steps, and the constructor that is
 * used fixes kind.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

public final class AppSettingsAction implements kotlin.jvm.functions.Function0<Unit> {

    public final int kind;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final Activity activity;

    /**
     * Runs the callback first and then opens the settings screen, so if onConfirm throws, the
     * screen is not opened.
     */
    public AppSettingsAction(kotlin.jvm.functions.Function0 onConfirm, Activity activity) {
        this.kind = 0;
        this.onConfirm = onConfirm;
        this.activity = activity;
    }

    /**
     * Opens the settings screen first, so the callback runs only if startActivity returns without
     * throwing.
     */
    public AppSettingsAction(Activity activity, kotlin.jvm.functions.Function0 onConfirm) {
        this.kind = 1;
        this.activity = activity;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                this.onConfirm.invoke();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI built from getPackageName points the details screen at this app.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
