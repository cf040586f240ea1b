/*
 * Writes one image response's base64 blob to a new PNG file in ImageCacheStore's cache directory
 * and returns a content Uri for it. invoke builds a fresh instance through create and runs
 * invokeSuspend directly, with no suspension points. Invalid base64, security errors and IO errors
 * are each logged at Error level to every sink that accepts it, and the result is then null. Any
 * other throwable propagates to the caller. On success, the Uri is also logged at Debug level.
 */
package app.imagefeed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import android.content.Context;
import android.net.Uri;

import app.files.PublicFiles;

import app.grok.realtime.ImageResponse;

import kotlin.ResultKt;

import logging.LoggedException;
import logging.LogLevel;
import logging.LogSink;
import logging.Logger;

import okio.BufferedSink;
import okio.ByteString;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveImageToCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageCacheStore service;
    public final ImageResponse request;

    public SaveImageToCacheTask(ImageResponse imageResponse, ImageCacheStore imageCacheStore, Continuation continuation) {
        super(2, continuation);
        this.request = imageResponse;
        this.service = imageCacheStore;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored, because the body only needs the request and the store.
        return new SaveImageToCacheTask(this.request, this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveImageToCacheTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri savedUri = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ImageCacheStore imageCacheStore = this.service;
        ImageResponse imageResponse = this.request;
        try {
            ByteString.Companion companion = ByteString.Companion;
            String blob = imageResponse.getBlob();
            companion.getClass();
            // decodeBase64 returns null for malformed input; throwing IllegalArgumentException
            // routes that case to the matching catch below.
            ByteString decode = ByteString.Companion.decodeBase64(blob);
            if (decode == null) {
                throw new IllegalArgumentException("Invalid base64 string");
            }
            // The name joins a fixed prefix, the job id, the order and a random UUID; for job
            // "abc" and order 0 it ends "_abc_0_<uuid>.png". The UUID keeps repeat saves from
            // colliding.
            String fileName = "grok_image_" + imageResponse.getJobId() + "_" + imageResponse.getOrder() + "_" + UUID.randomUUID() + ".png";
            Path child = imageCacheStore.cacheDir.getValue().resolve(fileName);
            // With mustCreate false, an existing file at that path may be replaced instead of
            // causing an error.
            BufferedSink buffer = Okio.buffer(FileSystem.SYSTEM.sink(child, false));
            // Closes the sink in any case; a failure while closing is attached to a failed write.
            Throwable failure = null;
            try {
                buffer.write(decode);
            } catch (Throwable writeError) {
                try {
                    buffer.close();
                } catch (Throwable closeError) {
                    writeError.addSuppressed(closeError);
                }
                failure = writeError;
            }
            if (failure == null) {
                // Only after a successful write does a close error become the failure.
                try {
                    buffer.close();
                } catch (Throwable closeError) {
                    failure = closeError;
                }
            }
            if (failure != null) {
                // Rethrows IOException and other throwables unwrapped, so an IO failure reaches
                // the IOException catch below.
                throw rethrowUnchecked(failure);
            }
            File imageFile = child.toFile();
            Context context = imageCacheStore.context;
            // The Uri comes from PublicFiles for the written file; it is what the caller receives.
            Uri shareUri = PublicFiles.INSTANCE.getShareUri(context, imageFile);
            Iterable iterable = (Iterable) Logger.sinks.values();
            ArrayList arrayList = new ArrayList();
            for (Object sink : iterable) {
                // Keeps sinks whose minimum level is Debug or lower; with no such sink, nothing is
                // logged.
                if (((LogSink) sink).getMinLevel().compareTo(LogLevel.Debug) <= 0) {
                    arrayList.add(sink);
                }
            }
            String logMessage = "Saved image to cache: " + shareUri;
            Iterable iterable2 = (Iterable) arrayList;
            Iterator it = iterable2.iterator();
            while (it.hasNext()) {
                ((LogSink) it.next()).debug("ImageCacheService", logMessage, null);
            }
            // Set only after the write, the close, the Uri lookup and the logging have all
            // finished.
            savedUri = shareUri;
        } catch (IllegalArgumentException e) {
            // The formatted message and the original exception are wrapped together, so sinks
            // receive both.
            String message = Logger.format("ImageCacheService", "Invalid base64 string in image blob");
            LoggedException downloadException = new LoggedException(message, e);
            Iterable iterable3 = (Iterable) Logger.sinks.values();
            ArrayList arrayList2 = new ArrayList();
            for (Object sink : iterable3) {
                // Only sinks whose minimum level is at or below Error get the failure.
                if (((LogSink) sink).getMinLevel().compareTo(LogLevel.Error) <= 0) {
                    arrayList2.add(sink);
                }
            }
            Iterator it2 = ((Iterable) arrayList2).iterator();
            while (it2.hasNext()) {
                ((LogSink) it2.next()).error("ImageCacheService", downloadException, "Invalid base64 string in image blob");
            }
        } catch (SecurityException e) {
            String message = Logger.format("ImageCacheService", "Security exception while saving image file");
            LoggedException downloadException2 = new LoggedException(message, e);
            Iterable iterable4 = (Iterable) Logger.sinks.values();
            ArrayList arrayList3 = new ArrayList();
            for (Object sink : iterable4) {
                if (((LogSink) sink).getMinLevel().compareTo(LogLevel.Error) <= 0) {
                    arrayList3.add(sink);
                }
            }
            Iterator it3 = ((Iterable) arrayList3).iterator();
            while (it3.hasNext()) {
                ((LogSink) it3.next()).error("ImageCacheService", downloadException2, "Security exception while saving image file");
            }
        } catch (IOException e) {
            String message = Logger.format("ImageCacheService", "IO exception while saving image blob to file");
            LoggedException downloadException3 = new LoggedException(message, e);
            Iterable iterable5 = (Iterable) Logger.sinks.values();
            ArrayList arrayList4 = new ArrayList();
            for (Object sink : iterable5) {
                if (((LogSink) sink).getMinLevel().compareTo(LogLevel.Error) <= 0) {
                    arrayList4.add(sink);
                }
            }
            Iterator it4 = ((Iterable) arrayList4).iterator();
            while (it4.hasNext()) {
                ((LogSink) it4.next()).error("ImageCacheService", downloadException3, "IO exception while saving image blob to file");
            }
        }
        // Null whenever one of the three caught exceptions occurred.
        return savedUri;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked throwable leaves here as it is, without a
        // declared throws clause.
        throw (T) thrown;
    }
}
