/*
 * Holds the state of ImageDownloader.saveSharedImage between resumptions: a label, a long slot, a
 * DownloadMutex slot and the resume result. On resume it stores the result, sets the label's top
 * bit, and calls saveSharedImage again with null arguments and itself.
 */
package download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.DownloadMutex;

public final class SaveSharedImageContinuation extends ContinuationImpl {
    public int label;
    public long J$0;
    public Object result;
    public DownloadMutex L$0;
    public final ImageDownloader owner;

    public SaveSharedImageContinuation(ImageDownloader imageDownloader, Continuation continuation) {
        super(continuation);
        this.owner = imageDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return ImageDownloader.saveSharedImage(this.owner, null, null, false, this);
    }
}
