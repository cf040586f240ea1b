/*
 * Wraps one of several resource types behind a single Closeable and picks the release steps by the
 * kind code given at construction. The stored resource must match the type that kind expects, or
 * close throws ClassCastException.
 */
package app.async;

import audio.AudioPlayer;

import android.media.AudioTrack;

import app.imagebitmap.SwitchFunction0;

import java.io.Closeable;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

import resources.ManagedResource;

import tasks.TaskRunner;

public final class ResourceCloser implements Closeable {
    public final int kind;
    public final Object resource;

    public ResourceCloser(int i, Object obj) {
        this.kind = i;
        this.resource = obj;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((ManagedResource) this.resource).close();
                return;
            case 1:
                AudioPlayer suspendinterceptor = (AudioPlayer) this.resource;
                // The source is closed before the player is stopped and its track released.
                suspendinterceptor.source.close();
                suspendinterceptor.stop();
                AudioTrack audiotrack = suspendinterceptor.audioTrack;
                // The track may be null, in which case only the source and player are handled.
                if (audiotrack != null) {
                    // Releasing under the track's lock keeps it from overlapping other code that
                    // synchronizes on the same AudioTrack.
                    synchronized (audiotrack) {
                        audiotrack.release();
                    }
                }
                return;
            case 2:
                ((JavaAudioDeviceModule) this.resource).release();
                return;
            case 3:
                ((EglBase) this.resource).release();
                return;
            default:
                // Any kind other than 0 to 3 treats the resource as a PeerConnectionFactory and
                // hands it, wrapped in a SwitchFunction0 of kind 7, to TaskRunner.run.
                TaskRunner.run(new SwitchFunction0(7, (PeerConnectionFactory) this.resource));
                return;
        }
    }
}
