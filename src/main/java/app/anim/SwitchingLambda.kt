/*
 * One function class serves many call sites: kind picks a branch, and that branch casts target and
 * argument to the types it needs, so pairing a kind with the wrong objects throws
 * ClassCastException. Kinds 0 to 21 each have their own branch, and any other kind falls to the
 * final serializer branch. Branches that only act return Unit; the rest return what they build or
 * look up.
 */
package app.anim

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.l2_2
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

// Shared function object: [kind] selects which captured action runs on [target] and [argument].
class SwitchingLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // This is the non-suspending send used by animateValue's SideEffect. The trySend
            // result is ignored, so a value the channel refuses is dropped without notice.
            0 -> {
                (target as Channel<Any?>).trySend(argument)
                Unit
            }
            1 -> {
                val node = target as modifiers.ShapeOutlineNode
                val shape = node.shape
                val scope = argument as nodes.NodeDrawScope
                // The outline is rebuilt from the canvas size and layout direction current at this
                // call and stored on the node.
                node.outline = shape.createOutline(scope.canvasScope.size, scope.layoutDirection, scope)
                Unit
            }
            2 -> {
                val local = locals.AppLocals.local
                val value = nodes.NodeLocals.currentValueOf(argument as modifiers.LocalReaderNode, local)
                (target as kotlin.jvm.internal.y_2).x = value
                Unit
            }
            3 -> {
                // Dismiss fires only while the state holds false; a true value leaves everything
                // untouched.
                if (!((argument as MutableState<*>).value as Boolean)) {
                    (target as dialogs.DismissState).onDismiss.invoke()
                }
                Unit
            }
            4 -> {
                val x = qf.B_2.x
                val content = target as lazylayout.ItemContent
                val keys = argument as lazylayout.ItemKeyIndex
                lazylist.LazyItemProvider(content, x, keys)
            }
            5 -> {
                val content = (target as p3.I_2).value as pager.PagerContent
                val request = argument as pager.PagerController
                // Only items inside the index range current at this call are exposed to the
                // provider.
                val range = request.scrollPosition.rangeState.value as ranges.IndexRange
                val items = lazylist.VisibleRangeItems(range, content)
                pager.PagerItemProvider(request, content, items)
            }
            6 -> {
                val owner = target as prefs.PrefsOwner
                val ctx: Context = owner.context
                val name = owner.profile.name
                // The name joins the argument and the profile name with a dash, so "cache" and
                // "work" give "cache-work". A null argument becomes the text "null".
                I1_2.p(ctx, (argument as String?) + "-" + name)
            }
            7 -> {
                val builder = OkHttpClient.Builder()
                // A new client is built on every call. If there is no back stack entry or no
                // route, the DEFAULT scope key is used. The header interceptor from that scope's
                // component is the only interceptor added.
                val backStackEntry = helpers.NavHelpers.currentEntry(argument as screens.HostScreen)
                val route = backStackEntry?.routeName()
                val scopeKey = if (route != null) scopes.ScopeKey(route) else scopes.ScopeKey.DEFAULT
                val component = (target as scopes.ScopeRegistry).scopeFor(scopeKey).component
                val headerInterceptor = component.headerInterceptorProvider.get() as app.auth.client.HeaderInterceptor
                for (interceptor in listOfNotNull<Interceptor>(headerInterceptor, null)) {
                    builder.addInterceptor(interceptor)
                }
                builder.build()
            }
            8 -> run {
                // Resolves a text style. Pending override functions are applied in list order to a
                // builder seeded with the stored style, and the result is stored back. That result
                // is returned unless it is null, in which case the argument style is the fallback.
                // With no pending overrides, the stored style is reused as is.
                val overrides = target as styling.StyleOverrides?
                if (overrides != null) {
                    val pending = overrides.overrides
                    val resolved: typography.TextStyleSpec?
                    if (pending.isEmpty()) {
                        resolved = overrides.style
                    } else {
                        val styleBuilder = styling.StyleBuilder(overrides.style)
                        for (i in 0 until pending.size) {
                            (pending[i] as (Any?) -> Any?).invoke(styleBuilder)
                        }
                        resolved = styleBuilder.style
                    }
                    overrides.style = resolved
                    if (resolved != null) {
                        return@run resolved
                    }
                }
                argument as typography.TextStyleSpec?
            }
            9 -> {
                val loaded = argument as com.google.firebase.messaging.r_2
                val request = loaded.Y as payload.PayloadSource
                // A null lookup makes the whole result null. Otherwise each part becomes a value
                // in list order, with wrapped parts resolved from their source.
                val resolved = (target as (Any?) -> Any?).invoke(request) as values.PayloadValue?
                if (resolved != null) {
                    val parts = (loaded.Z as ArrayList<payload.PayloadPart>).map {
                        when (it) {
                            is payload.WrappedPart -> it.source.resolve()
                            is payload.DirectPart -> it.value
                        }
                    }
                    payload.ParsedPayload(resolved, parts)
                } else {
                    null
                }
            }
            10 -> {
                // The config supplier runs on every call, so each factory gets the config current
                // at that moment.
                val config = (target as () -> Any?).invoke() as factories.FactoryConfig
                val block = argument as (Any?, Any?) -> Any?
                factories.ConfiguredFactory(config, block)
            }
            11 -> {
                val enabled = helpers.NavHelpers.isEnabled((argument as settings.SettingsSnapshot).flags)
                presets.PresetCatalog.build(target as presets.PresetSource, enabled)
            }
            12 -> {
                ((target as registry.HandleRegistry).handles as HashMap<Any?, Any?>).remove(argument as registry.Handle?)
                Unit
            }
            // Compares the animated value, truncated toward zero, with the string length; for
            // example, 4.9 gives 4 and matches "abcd".
            13 -> ((target as AnimatedValue<*, *>).currentValue as Number).toInt() == (argument as String).length
            14 -> {
                val node = target as scrolling.ScrollNode
                node.scrollState.update()
                // The step is 1 when the node is reversed and the direction config is flipped, and
                // 2 otherwise.
                val current = if (node.reverse && (nodes.NodeLocals.currentValueOf(node, config.ConfigLocals.direction) as config.DirectionConfig).isFlipped()) 1 else 2
                val dir = argument as kotlin.jvm.internal.w_2
                val sign = dir.x
                // The stored sign flips on every call, so starting from 1 with step 2, successive
                // results are 2, -2, 2.
                dir.x = sign * -1
                current * sign
            }
            15 -> scrolling.ScrollingLogic.dispatch(target as scrolling.ScrollingLogic, argument as scrolling.ScrollInput)
            16 -> {
                val predicate = target as (Any?) -> Any?
                val state = argument
                val mapped = predicate.invoke(state)
                val box = values.ValueBox<Any?>()
                box.value = mapped
                box
            }
            17 -> {
                (target as sheets.SheetState).hide()
                val items = arrayOf<presets.PresetItem>(presets.PlainPresetItem())
                val batch = batching.ItemBatch(2, items)
                val callback = callbacks.CompletionCallback()
                (argument as batching.BatchSink).submit(batch, callback)
                Unit
            }
            18 -> {
                val store = target as gateway.GatewayStore
                I1_2.p(store.context, "datagateway_config_" + (argument as gateway.GatewayConfig).name)
            }
            19 -> {
                val clazz = target as types.TypeHandle?
                val kClass = argument as kotlin.jvm.internal.g_2?
                providers.ProviderFactory.create(pf.n_2(clazz, kClass))
            }
            20 -> {
                // Walks the set's metadata groups and hands every occupied slot's element to the observer.
                val set = target as hashing.OpenHashSet
                val elements = set.elements
                val metadata = set.metadata
                // The last metadata word is never visited as a group, and a metadata array shorter
                // than 2 walks nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Groups before lastIndex give 8 slots and the group at lastIndex
                            // gives 7: when i equals lastIndex, (0).inv() is -1 and ushr 31 yields
                            // 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (bit in 0 until count) {
                                // The low byte is the current slot, and a value below 128 counts
                                // as filled. The element index is the group index times 8 plus the
                                // slot number.
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + bit]
                                    (argument as p3.z_2).z(element)
                                }
                                slot = slot shr 8
                            }
                            // Only the group at lastIndex has fewer than 8 slots, so the walk ends
                            // after handling it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            21 -> {
                val kind = kinds.HierarchyKind.instance
                val descriptors = emptyArray<SerialDescriptor>()
                val serializer = argument as serializers.HierarchySerializer
                val action = serializers.HierarchyDescriptorAction(serializer, 0)
                // Passes target as the name, the hierarchy kind, an empty descriptor array and an
                // action bound to the serializer.
                l2_2.h(target as String?, kind, descriptors, action)
            }
            else -> {
                val kind = kinds.SingletonKind.instance
                val descriptors = emptyArray<SerialDescriptor>()
                val serializer = argument as serializers.SingletonSerializer
                val action = scrolling.IndexedAction(11, serializer)
                // Same call shape as kind 21, but with the singleton kind and an IndexedAction
                // bound to the singleton serializer.
                l2_2.h(target as String?, kind, descriptors, action)
            }
        }
}
