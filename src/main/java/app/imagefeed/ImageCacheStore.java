package app.imagefeed;

import android.content.Context;

import app.files.PublicFiles;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.Path;

/**
 * Holds the context, dispatcher and lazily resolved cache directory used by SaveImageToCacheTask.
 */
public final class ImageCacheStore {
    // Lazily provides the directory cached images are written into.
    public final Lazy<Path> cacheDir;
    public final Context context;
    public final CoroutineDispatcher scope;

    public ImageCacheStore(Context context, CoroutineDispatcher dispatcherManager) {
        this.context = context;
        this.scope = dispatcherManager;
        // The directory is resolved on first use, not at construction.
        // The app's public cache directory, which the file provider shares.
        this.cacheDir = LazyKt.lazy(() -> Path.get(PublicFiles.INSTANCE.getPublicCacheDir(context)));
    }
}
