/*
 * A no-argument callback holding four untyped values whose meaning depends on kind. Kind 0
 * launches a CameraLaunchCoroutine in the stored scope. Any other kind disconnects a
 * ConnectionManager, closes an optional connection holder and then dispatches a ShowDialogAction.
 * Each value is cast only in the branch that uses it, so the caller must supply matching types for
 * the chosen kind.
 */
package app.capture;

import android.content.Context;
import app.session.ChatSettings;
import app.session.ConversationActions;
import app.session.ShowDialogAction;
import base.Unit;
import concurrent.ClassNames;
import concurrent.CoroutineScope;
import connections.ConnectionManager;
import functions.Function0;
import handles.ConnectionHandle;
import handles.ConnectionHolder;
import launchers.ActivityLauncher;
import runtime.MutableState;

public final class EffectAction implements Function0 {
    public final Object dataSource;

    public final Object scope;

    public final Object context;

    public final Object store;

    public final int kind;

    /**
     * The constructor arguments go into scope, context, store and dataSource in that order. kind
     * is the last parameter.
     */
    public EffectAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;

        this.scope = obj;

        this.context = obj2;

        this.store = obj3;

        this.dataSource = obj4;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CameraLaunchCoroutine cameraLaunchCoroutine = new CameraLaunchCoroutine((Context)this.context, (ActivityLauncher)this.store, (MutableState)this.dataSource, null);
                // The coroutine gets the Context, the launcher and the state. The scope is cast to
                // CoroutineScope only here.
                ClassNames.launch((CoroutineScope)this.scope, null, null, cameraLaunchCoroutine, 3);
                return Unit.INSTANCE;

            default:
                // In this branch scope holds a ConnectionManager, and it is disconnected before
                // the holder is closed and before the dialog is requested.
                ConnectionManager.disconnect((ConnectionManager)this.scope);
                ConnectionHolder holder = (ConnectionHolder)this.context;
                // The holder may be null, in which case only the close step is skipped.
                if (holder != null) {
                    ((ConnectionHandle)holder).close();
                }
                ((ConversationActions)this.store).dispatch(new ShowDialogAction((ChatSettings)this.dataSource));
                return Unit.INSTANCE;

        }
    }
}
