package app.imagefeed;

import android.content.Context;

import async.CoroutineDispatcher;

import io.intercom.android.sdk.m5.helpcenter.LambdaGroup;

import lazy.LazyKt;

import core.Lazy;

/**
 * Holds the context, dispatcher and lazily resolved cache directory used by SaveImageToCacheTask.
 */
public final class ImageCacheStore {
    public static final ImageCacheStoreCompanion Companion = new ImageCacheStoreCompanion();
    // Lazily provides the directory cached images are written into.
    public final Lazy cacheDir;
    public final Context context;
    public final CoroutineDispatcher scope;

    public ImageCacheStore(Context context, CoroutineDispatcher dispatcherManager) {
        this.context = context;
        this.scope = dispatcherManager;
        // The directory is resolved on first use, not at construction.
        this.cacheDir = LazyKt.lazy(new LambdaGroup(10, this));
    }
}
