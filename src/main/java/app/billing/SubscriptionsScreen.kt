/*
 * Composes one text line from a string resource inside a layout node. The node is centred
 * horizontally and uses 8-unit spacing. It first prepares a column-style measure policy,
 * composition locals, key hash and materialized modifier. Then it emits the node, applies those
 * values, adds the text as its child and closes the node.
 */
package app.billing

import app.chat.screen.NodeUpdater
import app.material.Arrangements
import app.material.SheetDefaults
import app.composer.TextFactory
import node.UiNodeCompanion
import resources.stringResource
import runtime.Composer
import runtime.Updater
import ui.Alignment
import ui.Modifier
import util.NullableSerializers

object SubscriptionsScreen : (Composer, Int) -> Unit {

   override fun invoke(composer: Composer, changed: Int) {
      // Skips the whole body only when the low two change bits equal 2 and the composer permits
      // skipping.
      if ((changed and 3) == 2 && composer.skipping) {
         composer.skipToGroupEnd()
      } else {
         val arrangement = Arrangements.spacedBy(8)
         val modifier = Modifier
         val measurePolicy = SheetDefaults.columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 6)
         val compositeKeyHash = composer.compoundKeyHash.hashCode()
         val localMap = composer.currentCompositionLocalMap()
         val materialized = NullableSerializers.materialize(modifier, composer)
         val constructor = UiNodeCompanion.constructor

         // Emit the layout node and apply its setters before adding the text child.
         composer.startReusableNode()
         // A fresh node is created during insertion, and on recomposition the existing one is
         // reused.
         if (composer.inserting) {
            composer.createNode(constructor)
         } else {
            composer.useNode()
         }
         Updater.set(UiNodeCompanion.setMeasurePolicy, measurePolicy, composer)
         Updater.set(UiNodeCompanion.setResolvedCompositionLocals, localMap, composer)
         val setCompositeKeyHash = UiNodeCompanion.setCompositeKeyHash
         // The key hash is written only on first insertion or when the remembered value differs
         // from it.
         if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
         }
         Updater.set(UiNodeCompanion.setModifier, materialized, composer)
         TextFactory.text(stringResource(composer, 2131821712), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
         composer.end(true)
      }
   }
}
