/*
 * Keeps Closeable objects under one lock and closes them together in insertion order. After close
 * has run, register closes its argument at once instead of storing it. Checked exceptions are
 * rethrown unchecked through sneakyThrow.
 */
package app.closeables;

import java.io.Closeable;
import java.util.LinkedHashMap;

public final class CloseableRegistry implements Closeable {
   /**
    * Each closeable is used as its own key, so registering an equal instance twice keeps one entry
    * and closes it once.
    */
   public final LinkedHashMap closeables = new LinkedHashMap<>();
   public boolean closed;

   public final synchronized void register(Closeable closeable) {
      try {
         if (closed){
            closeable.close();
         } else {
            this.closeables.put(closeable, closeable);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final synchronized void close() {
      try {
         this.closed = true;
         for (Object element : closeables.values()) {
            Closeable closeable = (Closeable) element;
            // If a close throws, the loop ends there, so later entries stay open and clear is
            // skipped, while closed is already true.
            closeable.close();
         }
         this.closeables.clear();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as IOException without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
