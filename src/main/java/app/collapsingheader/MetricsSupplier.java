/*
 * On each invoke, builds a new CollapsingHeaderState from the stored maxCount and enabled flag and
 * returns whatever ComposeSetter.set gives for it.
 */
package app.collapsingheader;

import app.compose.setters.ComposeSetter;

import kotlin.jvm.functions.Function0;

public final class MetricsSupplier implements Function0 {
   public final int maxCount;
   public final boolean enabled;
   public MetricsSupplier( int maxCount,  boolean enabled) {
      this.maxCount = maxCount;
      this.enabled = enabled;
   }
   @Override
   public final Object invoke() {
      CollapsingHeaderState header = new CollapsingHeaderState(this.maxCount, this.enabled);
      return ComposeSetter.set(header);
   }
}
