/*
 * Runs one of several deferred actions when invoked with no arguments, choosing the branch by kind
 * and using flag, target and callback as its inputs. Both constructors store the same four fields
 * and differ only in parameter order. Each branch casts target and callback to the types it needs,
 * so the objects passed in must match the kind. Every branch except kind 1 returns Unit.INSTANCE.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import app.composer.ConfigHolder;
import concurrent.ClassNames;
import concurrent.CoroutineScope;
import image.api.model.Animate;
import lang.Unit;
import app.media.post.ImageWithPrompt;
import runtime.StateHolder;
import session.Session;
import tasks.SessionTask;

public final class ActionRunnable implements functions.Function0 {
    public ActionRunnable(Object target, lang.Function callback, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.flag = flag;
    }

    public ActionRunnable(int kind, Object target, Object callback, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
    }

    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object callback;

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        switch (this.kind) {
            case 0: {
                // Kind 0 invokes target when flag is true and callback otherwise, never both.
                if (flag) {
                    ((functions.Function0) this.target).invoke();
                } else {
                    ((functions.Function0) this.callback).invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: { // for multichoice
                // Kind 1 returns the result of MultipleChoiceQuestionKt.b instead of Unit.
                return MultipleChoiceQuestionKt.b(flag, (Answer) this.target, (functions.Function1) this.callback);
            }
            case 2: {
                StateHolder state = (StateHolder) this.target;
                // Kind 2 stores a fresh ConfigHolder first, then sends the inverted flag, so flag
                // true reports false to the callback.
                Object newState = new ConfigHolder();
                state.setValue(newState);
                Object flagBoxed = !flag;
                ((functions.Function1) this.callback).invoke(flagBoxed);
                return Unit.INSTANCE;
            }
            case 3: { // for Permissions request handling
                // Flag true opens this app's system details settings through a package URI built
                // from the activity's package name; false asks the launcher in callback for the
                // camera permission.
                if (flag) {
                    var intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Activity activity = (Activity) this.target;
                    String packageName = activity.getPackageName();
                    Uri uri = Uri.fromParts("package", packageName, null);
                    intent.setData(uri);

                    activity.startActivity(intent);
                } else {
                    ((permissions.PermissionLauncher) this.callback).launch("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                var target = (ImageWithPrompt) this.target;
                // A null target skips the call; otherwise the target and a new Animate carrying
                // flag go to the two-argument suspend callback.
                if (target != null) {
                    Animate post = new Animate(null, flag);
                    ((functions.SuspendFunction2) callback).invoke(target, post);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (flag) {
                    Session target = (Session) this.target;
                    // Kinds 5 and up, and negative kinds, start a SessionTask in the callback's
                    // CoroutineScope only when flag is true and the session snapshot holds at
                    // least one message.
                    if (target.snapshot().messageCount >= 1) {
                        SessionTask invokeInput = new SessionTask(target, null);
                        ClassNames.launch((CoroutineScope) this.callback, null, null, invokeInput, 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
