/*
 * Shows a long-duration toast with a string resource on the downloader's context. Each invoke
 * builds a fresh copy through create and runs it at once; the copy checks the prior result for
 * failure, shows the toast and returns Unit.
 */
package download;

import android.widget.Toast;

import app.grok.ui2.ComposeHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowToastAction extends SuspendLambda implements Function2 {
    public final ImageDownloader downloader;
    public final int messageResId;

    public ShowToastAction(ImageDownloader imageDownloader, int i, Continuation continuation) {
        super(2, continuation);
        this.downloader = imageDownloader;
        this.messageResId = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastAction(this.downloader, this.messageResId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeHelpers.throwIfFailed($result);
        // Duration 1 is Toast.LENGTH_LONG. Toast needs a thread with a Looper, so this body has to
        // run on such a thread, normally the main one.
        Toast.makeText(this.downloader.context, this.messageResId, 1).show();
        return Unit.INSTANCE;
    }
}
