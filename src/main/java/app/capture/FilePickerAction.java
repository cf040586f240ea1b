/*
 * A no-argument callback that opens a picker through one ActivityLauncher. Kind 0 launches a
 * PickerRequest built by ThemeUtils. Any other kind launches with a MIME type array, so the
 * launcher has to accept whichever input type its kind sends.
 */
package app.capture;

import base.Unit;
import functions.Function0;
import launchers.ActivityLauncher;
import pickers.ThemeUtils;
import requests.PickerRequest;

public final class FilePickerAction implements Function0 {
    public final int kind;

    public final ActivityLauncher launcher;

    public FilePickerAction(ActivityLauncher activityLauncher, int i) {
        this.kind = i;

        this.launcher = activityLauncher;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PickerRequest pickerRequest = ThemeUtils.createPickerRequest();
                this.launcher.launch(pickerRequest);
                return Unit.INSTANCE;
            default:
                // Lets the picker offer PDFs and images of any subtype.
                String[] mimeTypes = {"application/pdf", "image/*"};
                this.launcher.launch(mimeTypes);
                return Unit.INSTANCE;
        }
    }
}
