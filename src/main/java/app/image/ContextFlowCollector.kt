/*
 * Collects source.x with an ImageEditEffectCollector built from owner, context, config, cache,
 * onUpdate and the constant 3; run stays suspended while that collection runs.
 */
package app.image

import android.content.Context
import app.imageedit.ImageEditEffectCollector
import app.ui.menu.PermissionLauncher
import dg.o0_2
import app.composer.m4_2
import p3.i0_2

class ContextFlowCollector(
    private val source: o0_2,
    private val owner: m4_2,
    private val context: Context,
    private val config: A1.q_2,
    private val cache: PermissionLauncher,
    private val onUpdate: i0_2<() -> Unit>
) {
    suspend fun run() {
        source.x.collect(ImageEditEffectCollector(owner, context, config, cache, onUpdate, 3))
    }
}
