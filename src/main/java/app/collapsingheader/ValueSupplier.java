/*
 * Reads one number from a CollapsingHeaderState, chosen by kind: 0 gives the minimum height of its
 * current constraints, 1 the maximum height, and any other kind a value derived from the current
 * height fraction.
 */
package app.collapsingheader;

import app.ui.layout.Constraints;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
   public final int kind;
   public final CollapsingHeaderState owner;
   public ValueSupplier(CollapsingHeaderState wtf2, int wtf) {
      this.kind = wtf;
      this.owner = wtf2;
   }
   @Override
   public final Object invoke() {
      switch (this.kind){
         case 0:
         return Constraints.getMinHeight(((Constraints) this.owner.constraints.getValue()).value);
         case 1:
            return Constraints.getMaxHeight(((Constraints) this.owner.constraints.getValue()).value);
         default:
            CollapsingHeaderState state = this.owner;
            float progress = (float)state.heightState.getHeight() / (float)state.getMaxHeight();
            // Maps progress from the range 0 to 1 onto 0.2 to 1. For example, height 50 of max 100
            // gives progress 0.5, v 0.6 and a result of 0.4.
            float v = 0.2F + (progress - 0.0F) / (1.0F - 0.0F) * (1.0F - 0.2F);
            return 1 - v;
      }
   }
}
