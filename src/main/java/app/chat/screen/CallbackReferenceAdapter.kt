/*
 * Routes a one-argument callback to one of several receivers, chosen by the kind fixed at
 * construction. Kind 0 turns a pressable node's indication on, or cancels its live presses. Kinds
 * 1, 4 and 5 forward conversation updates or actions to a controller, and kind 2 hands events to a
 * registry. Kind 3 drives a command queue, and any other kind passes a string to a function
 * receiver. Each branch casts the argument and receiver to the types it needs, so a mismatched
 * kind fails with a cast exception, and every branch returns Unit.
 */
package app.chat.screen

import commands.Command
import commands.CommandQueue
import commands.CommandState
import commands.DataCommand
import commands.RelayCommand
import commands.ReplaceCommand
import app.session.ConversationAction
import conversation.ConversationController
import coroutines.ClassNames
import guards.ThreadGuard
import interaction.PressEvent
import logging.ViolationReporter
import registry.EventRegistry
import registry.RegistryEvent
import updates.ConversationUpdate
import violations.ThreadInfo

class CallbackReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Each branch casts the argument first, so an argument of the wrong type throws before any
     * side effect happens.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            p as Boolean
            val node = receiver as PressableNode
            val enabled = p
            // Enabling attaches indication; disabling instead launches one coroutine on the node's
            // scope for each recorded press, then empties the press map.
            if (enabled) {
                node.attachIndication()
            } else {
                val state = node.interactionSource
                val interactions = node.currentPresses
                // Without an interaction source nothing is launched, but the map is still cleared
                // and the node reset below.
                if (state != null) {
                    val keys = interactions.values
                    val bytes = interactions.metadata
                    val last = bytes.size - 2
                    // Scan the map's control bytes, eight slots per word, for occupied entries
                    if (last >= 0) {
                        var idx = 0
                        while (true) {
                            var block = bytes[idx]
                            if ((block.inv() shl 7) and block and -9187201950435737472L != -9187201950435737472L) {
                                // sub is 8 for every word except the last, where it is 7; with
                                // last = 3, idx = 3 gives (0).inv() ushr 31 = 1 so sub = 7, while
                                // idx = 1 gives (-2).inv() = 1, ushr 31 = 0, so sub = 8.
                                val sub = 8 - ((idx - last).inv() ushr 31)
                                for (k in 0 until sub) {
                                    // A low byte below 128 marks an occupied slot, whose key sits
                                    // at index idx * 8 + k.
                                    if ((block and 255L) < 128L) {
                                        val interaction = keys[(idx shl 3) + k] as PressEvent
                                        ClassNames.launch(
                                            node.scope(),
                                            null,
                                            null,
                                            PodcastSocialProofSerializer(node, interaction, null),
                                            3,
                                        )
                                    }
                                    block = block shr 8
                                }
                                if (sub != 8) break
                            }
                            if (idx == last) break
                            idx++
                        }
                    }
                }
                // Clearing runs after the launches, and each coroutine was handed its press event
                // when it was created.
                interactions.clear()
                node.resetInteractions()
            }
            Unit
        }
        1 -> {
            p as ConversationUpdate
            (receiver as ConversationController).submit(p)
            Unit
        }
        2 -> {
            p as RegistryEvent
            (receiver as EventRegistry).handleEvent(p)
            Unit
        }
        3 -> {
            val command = p as Command
            val dispatcher = receiver as CommandQueue
            // The thread check runs only when an owner thread is recorded; a null or different id
            // is reported through the current reporter, but the command is still processed.
            if (ThreadGuard.ownerThreadId.value != null) {
                val expected = Thread.currentThread().id
                val actual = ThreadGuard.ownerThreadId.value as Long?
                if (actual == null || expected != actual) {
                    ViolationReporter.current().invoke(ThreadInfo(Thread.currentThread().name, 2))
                }
            }
            val backlog = dispatcher.backlog
            // A data payload goes straight to the bound binder, or waits in the backlog until a
            // relay command binds one.
            if (command is DataCommand) {
                val binder = dispatcher.binder
                if (binder != null) {
                    binder.deliver(command.payload)
                } else {
                    backlog.add(command.payload)
                }
            } else if (command is ReplaceCommand) {
                val binder = dispatcher.binder
                if (binder != null) {
                    val factory = binder.stateFactory as Function0<*>?
                    if (factory != null) {
                        val next = factory.invoke() as CommandState?
                        if (next != null) {
                            val existing = binder.store as com.google.firebase.messaging.r_2
                            val previous = existing.Y as CommandState?
                            existing.w(next.snapshot())
                            existing.Y = next
                            binder.onStateChanged(next, previous)
                        }
                    }
                }
            } else {
                // Any command that is not data, replace or relay throws
                // NoWhenBranchMatchedException.
                if (command !is RelayCommand) {
                    throw NoWhenBranchMatchedException()
                }
                val binder = command.binder
                // The relay's binder is bound first, so later data commands skip the backlog; the
                // backlog is then flushed in arrival order and cleared, so no item is delivered
                // twice.
                dispatcher.binder = binder
                val queue = backlog
                for (item in queue) {
                    binder.deliver(item)
                }
                queue.clear()
            }
            Unit
        }
        4 -> {
            p as ConversationAction
            (receiver as ConversationController).dispatch(p)
            Unit
        }
        5 -> {
            p as ConversationAction
            (receiver as ConversationController).dispatch(p)
            Unit
        }
        else -> {
            p as String
            (receiver as Function1<String, *>).invoke(p)
            Unit
        }
    }
}
