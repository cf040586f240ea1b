/*
 * Downloads an image with the downloader's shared OkHttp client and saves it in a form that can be
 * shared. The prepared request runs synchronously. A failed status is logged to every log sink
 * whose minimum level admits errors. Otherwise the response body is streamed into a timestamped
 * JPEG file in the public cache directory. The result is a share Uri for that file, or null when
 * the status failed or the body was missing, and the response, body and both streams are closed on
 * normal and exceptional exits.
 */
package download;

import android.content.Context;
import android.net.Uri;

import app.files.PublicFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.LogLevel;
import logging.LogSink;
import logging.LoggedException;
import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds the downloader, the request and the url so that create can copy them into a fresh instance
 * each time the coroutine starts.
 */
public final class SaveSharedImageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageDownloader downloader;
    public final Request request;
    public final String url;

    public SaveSharedImageAction(ImageDownloader imageDownloader, Request request, String str, Continuation continuation) {
        super(2, continuation);
        this.downloader = imageDownloader;
        this.request = request;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSharedImageAction(this.downloader, this.request, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body at once, with Unit as
        // the prior result.
        return ((SaveSharedImageAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure; the body after this line never
            // suspends.
            ResultKt.throwOnFailure($result);
            ImageDownloader imageDownloader = this.downloader;
            // execute blocks the calling thread until the response arrives, so whichever thread
            // runs this body waits on the network.
            Response response = ((OkHttpClient) imageDownloader.httpClient.getValue()).newCall(this.request).execute();
            String str = this.url;
            Uri uri;
            try {
                if (!response.isSuccessful()) {
                    // For a 404 on url u, the message reads "Download failed for u, response code:
                    // 404".
                    String message = "Download failed for " + str + ", response code: " + response.code();
                    LoggedException error = new LoggedException(Logger.format(null, message), null);
                    ArrayList<LogSink> writers = new ArrayList<>();
                    // Only sinks whose minimum level is Error or lower get this message, so sinks
                    // set to a stricter level skip it.
                    for (LogSink writer : Logger.sinks.values()) {
                        if (writer.getMinLevel().compareTo(LogLevel.Error) <= 0) {
                            writers.add(writer);
                        }
                    }
                    // The sinks are gathered first, and each then gets the same exception and
                    // message.
                    for (LogSink writer : writers) {
                        writer.error(null, error, message);
                    }
                    // A status outside 200 to 299 gives null rather than an exception.
                    uri = null;
                } else {
                    ResponseBody body = response.body();
                    if (body == null) {
                        uri = null;
                    } else {
                        try {
                            Context context = imageDownloader.context;
                            File dir = PublicFiles.INSTANCE.getPublicCacheDir(context);
                            // The name comes from the current time in milliseconds, as in
                            // shared_image_1234.jpg, and ends in .jpg whatever the response held.
                            String str2 = "shared_image_" + System.currentTimeMillis() + ".jpg";
                            File file = new File(dir, str2);
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                InputStream inputStream = body.source().inputStream();
                                try {
                                    // Copies in 8192-byte chunks until the body ends. On an error,
                                    // the inner handler closes the input with the cause attached
                                    // before the outer handler closes the file stream.
                                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(inputStream, t);
                                    throw t;
                                }
                                CloseableKt.closeFinally(inputStream, null);
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(fileOutputStream, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(fileOutputStream, null);
                            // The Uri is requested only after the file stream is closed, so the
                            // file is fully written by then.
                            uri = PublicFiles.INSTANCE.getShareUri(context, file);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(body, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(body, null);
                    }
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            CloseableKt.closeFinally(response, null);
            // The coroutine's result is this Uri or null, not Unit.
            return uri;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
