/*
 * Wraps a possibly null SurfaceTextureHelper as a Closeable. The first close stops its listening
 * and then disposes it, and the closed flag makes every later call do nothing.
 */
package app.closeables;

import java.io.Closeable;

import livekit.org.webrtc.SurfaceTextureHelper;

public final class SurfaceHelperCloser implements Closeable {
   public boolean closed;
   public final SurfaceTextureHelper surfaceTextureHelper;

   public SurfaceHelperCloser(SurfaceTextureHelper helper) {
      this.surfaceTextureHelper = helper;
   }

   @Override
   public final void close() {
      if (!this.closed) {
         this.closed = true;
         SurfaceTextureHelper helper = this.surfaceTextureHelper;
         if (helper != null) {
            helper.stopListening();
         }

         helper = this.surfaceTextureHelper;
         if (helper != null) {
            helper.dispose();
         }

      }
   }
}
