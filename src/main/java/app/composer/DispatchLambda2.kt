/*
 * Acts as one function object whose kind, fixed at construction, picks one of many unrelated
 * bodies: semantics markers, a rotation keyframe table, rebuilding values from saved lists,
 * conversation titles, date-time parser steps and mapping preset data to UI state. Each body casts
 * its argument to the type it expects, so pairing a kind with the wrong argument throws
 * ClassCastException. The parser kinds build nested sections by creating new instances with other
 * kinds, so kinds 18, 20, 23, 25, 26 and 27 depend on the numbering of the kinds they create.
 * Kinds above 28 and negative kinds all fall to the preset mapping.
 */
package app.composer

import androidx.compose.animation.a_2
import androidx.compose.animation.c_2
import animation.ContentTransitionScope
import animationcore.KeyframesConfig
import callbacks.CallbackArgument
import combinators.ParserCombinator
import conversations.ConversationItem
import conversations.ConversationOther
import app.conversations2.ConversationTitleItem
import customize.CustomizationPresetId
import app.customize.InternalPreset
import app.customize.InternalState
import customize.PresetItem
import customize.PresetSelection
import app.customize.PresetTypeMapper
import customize.PresetUiState
import app.util2.AppHelpers
import mfa.MfaItem
import mfa.MfaItemData
import parsing.DateTimeParserBuilder
import parsing.ParserBuilder
import parsing.ParserChars
import parsing.ParserDsl
import parsing.ParserOptional
import parsing.ParserTarget
import parsing.ParserVersion
import parsing.ParserWrapper
import grok.model.ConversationRef
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import app.result2.UiDataResult
import semantics.AnimationSupport
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import strings.TextHelpers
import text.IntHolder
import text.Pair2
import text.TextFactoryType
import tokens.RenderPolicy

class DispatchLambda2(kind: Int) : (Any?) -> Any? {

    /**
     * Read on every call, so one instance always runs the same branch.
     */
    val kind: Int = kind

    override fun invoke(p1: Any?): Any? {
        // Shared scratch variables; found starts null, which kinds 11 and 13 rely on to fail with
        // NullPointerException on a null list entry, and the else branch uses found to hold the
        // matched preset.
        var hasSelection: Boolean = false
        var boolValue: Boolean? = null
        var found: Any? = null
        val unit = Unit
        when (kind) {
            0 -> {
                // Kinds 0 and 5 store Unit under different SemanticsKeys markers, so the presence
                // of the key is the only information set.
                val receiver = p1 as SemanticsReceiver
                val key = SemanticsKeys.primaryMarker
                (receiver as SemanticsConfig).set(key, unit)
                return unit
            }

            // keyframes for one full turn in quarter steps
            1 -> {
                // Each quarter turn is 300 ms of motion and 1200 ms of hold: 90 is reached at 300
                // ms and held until 1500 ms, then 180 at 1800 ms, and four such 1500 ms steps fill
                // the 6000 ms and end on 360. Only the 300 ms entry gets RenderPolicy.easing.
                val config = p1 as KeyframesConfig
                config.durationMillis = 6000
                config.at(300, 90.0f).easing = RenderPolicy.easing
                config.at(1500, 90.0f)
                config.at(1800, 180.0f)
                config.at(3000, 180.0f)
                config.at(3300, 270.0f)
                config.at(4500, 270.0f)
                config.at(4800, 360.0f)
                config.at(6000, 360.0f)
                return unit
            }

            2 -> {
                // Only checks that the argument is a SemanticsReceiver; a wrong type throws
                // ClassCastException and nothing else happens.
                p1 as SemanticsReceiver
                return unit
            }

            3 -> {
                // Kinds 3 and 4 have the same body, passing the receiver to AnimationSupport.mark.
                AnimationSupport.mark(p1 as SemanticsReceiver)
                return unit
            }

            4 -> {
                AnimationSupport.mark(p1 as SemanticsReceiver)
                return unit
            }

            5 -> {
                val receiver = p1 as SemanticsReceiver
                val key = SemanticsKeys.secondaryMarker
                (receiver as SemanticsConfig).set(key, unit)
                return unit
            }

            // restores a saved state from [Int, Int, Boolean]
            6 -> {
                // Needs at least three entries in the order Int, Int, Boolean; a shorter list
                // throws IndexOutOfBoundsException and a null or wrongly typed entry fails its
                // cast, while [9, 30, true] becomes TimeState(9, 30, true).
                val list = p1 as List<*>
                val first = list[0]
                val firstValue = first as Int
                val second = list[1]
                val secondValue = second as Int
                val third = list[2]
                val booleanValue = third as Boolean
                return TimeState(firstValue, secondValue, booleanValue)
            }

            7 -> {
                // Like kind 2, only a type check on the argument.
                p1 as ConversationRef
                return unit
            }

            8 -> {
                // The scope is only cast; the returned value comes from a_2.c over c_2.f and c_2.g
                // and does not depend on it.
                p1 as ContentTransitionScope
                return a_2.c(
                    c_2.f(null, 0.0f, 3),
                    c_2.g(null, 3)
                )
            }

            9 -> {
                // A ConversationTitleItem yields its own title, a ConversationOther yields
                // TextHelpers.toVersionString(null), and any other ConversationItem subtype throws
                // NoWhenBranchMatchedException.
                val item = p1 as ConversationItem
                val title: String = if (item is ConversationTitleItem) {
                    item.conversationTitle
                } else {
                    if (item !is ConversationOther) {
                        throw NoWhenBranchMatchedException()
                    }
                    TextHelpers.toVersionString(null)
                }
                return title
            }

            10 -> {
                // Like kind 2, only a type check on the argument.
                p1 as SemanticsReceiver
                return unit
            }

            11 -> {
                // Both entries must be non-null: the first a Boolean and the second an
                // MfaItemData, which is checked and then discarded; with a null second entry the
                // fallback found is still null and the !! throws.
                val list = p1 as List<*>
                val first = list[0]
                val flag: Boolean? = if (first != null) first as Boolean else null
                val booleanValue = flag!!
                val second = list[1]
                (if (second != null) second as MfaItemData else found)!!
                return MfaItem(booleanValue)
            }

            12 -> {
                // p1 must be a boxed Int; null fails the cast.
                val intValue = p1 as Int
                return IntHolder(intValue)
            }

            13 -> {
                // Entry 0 must be a non-null TextFactoryType and entry 1 a non-null Boolean; found
                // is set only from entry 1, so a null there makes found!! throw before boolValue
                // is read, while [t, false] returns Pair2(t.value, false).
                val list = p1 as List<*>
                val first = list[0]
                val type = (if (first != null) first as TextFactoryType else null)!!
                val second = list[1]
                if (second != null) {
                    boolValue = second as Boolean
                    found = boolValue
                }
                found!!
                val booleanValue = boolValue!!
                val value = type.value
                return Pair2(value, booleanValue)
            }

            14 -> {
                val builder = p1 as DateTimeParserBuilder
                // Kinds 14 and 15 differ only in the letter case of the appended character.
                AppHelpers.appendChar(builder, 't')
                return unit
            }

            15 -> {
                val builder = p1 as DateTimeParserBuilder
                AppHelpers.appendChar(builder, 'T')
                return unit
            }

            16 -> {
                val builder = p1 as ParserBuilder
                // Appends '.' and then an element built on a fresh ParserTarget; kind 18 nests
                // this whole sequence through AppHelpers.optional.
                AppHelpers.appendChar(builder, '.')
                val dsl = builder as ParserDsl
                val target = ParserTarget()
                dsl.add(ParserCombinator(target))
                return unit
            }

            17 -> {
                // Like kind 2, only a type check on the argument.
                p1 as ParserBuilder
                return unit
            }

            18 -> {
                val builder = p1 as ParserBuilder
                // Builds ':' then a ParserWrapper over ParserVersion.ZERO, then hands the kind 16
                // sequence to AppHelpers.optional with an empty string.
                AppHelpers.appendChar(builder, ':')
                val version = ParserVersion.ZERO
                val dsl = builder as ParserDsl
                val wrapper = ParserWrapper(version)
                dsl.add(ParserCombinator(wrapper))
                AppHelpers.optional(builder, "", DispatchLambda2(16))
                return unit
            }

            19 -> {
                val optional = p1 as ParserOptional
                // Innermost step of the chain 25, 27, 20, 19.
                ParserOptional.offsetSeconds(optional)
                return unit
            }

            20 -> {
                val optional = p1 as ParserOptional
                // Minutes, then the kind 19 seconds step through AppHelpers.optional, with no
                // separator appended between them, unlike kinds 21 and 26.
                ParserOptional.offsetMinutes(optional)
                AppHelpers.optional(optional, "", DispatchLambda2(19))
                return unit
            }

            21 -> {
                val optional = p1 as ParserOptional
                // The ':' is appended before the seconds; this is the innermost step of the chain
                // 23, 26, 21.
                AppHelpers.appendChar(optional, ':')
                ParserOptional.offsetSeconds(optional)
                return unit
            }

            22 -> {
                // Kinds 22 and 24 have the same body, passing "z" to chars.
                val chars: ParserChars = p1 as ParserOptional
                chars.chars("z")
                return unit
            }

            23 -> {
                val optional = p1 as ParserOptional
                // Nests kind 26 through AppHelpers.optional with "Z" as the string argument; kind
                // 25 does the same with kind 27.
                AppHelpers.optional(optional, "Z", DispatchLambda2(26))
                return unit
            }

            24 -> {
                val chars: ParserChars = p1 as ParserOptional
                chars.chars("z")
                return unit
            }

            25 -> {
                val optional = p1 as ParserOptional
                AppHelpers.optional(optional, "Z", DispatchLambda2(27))
                return unit
            }

            26 -> {
                val optional = p1 as ParserOptional
                // Hours, ':', minutes and then, through kind 21, ':' and seconds, so every part in
                // this chain is colon-separated.
                ParserOptional.offsetHours(optional)
                AppHelpers.appendChar(optional, ':')
                ParserOptional.offsetMinutes(optional)
                AppHelpers.optional(optional, "", DispatchLambda2(21))
                return unit
            }

            27 -> {
                val optional = p1 as ParserOptional
                // Hours only, then kind 20 through AppHelpers.optional, so minutes and seconds
                // follow with no separators.
                ParserOptional.offsetHours(optional)
                AppHelpers.optional(optional, "", DispatchLambda2(20))
                return unit
            }

            28 -> {
                // Like kind 2, only a type check on the argument.
                p1 as CallbackArgument
                return unit
            }

            // maps the loaded presets to the UI state, marking the selected one
            else -> {
                // Only Success carries data to map; Loading and Failure are rebuilt with null
                // arguments, so any payload they held is not passed on, and any other subtype
                // throws NoWhenBranchMatchedException.
                val dataResult = p1 as UiDataResult
                if (dataResult is Success) {
                    val state = dataResult.data as InternalState
                    // selectedId is reassigned on every pass before the hasNext check, so it is
                    // set even when presets is empty; the loop stops at the first preset whose id
                    // matches and leaves found null when none does.
                    val iterator = state.presets.iterator()
                    var selectedId: CustomizationPresetId
                    while (true) {
                        val hasNext = iterator.hasNext()
                        selectedId = state.selectedPresetId
                        if (!hasNext) {
                            break
                        }
                        val next = iterator.next()
                        if ((next as InternalPreset).id == selectedId) {
                            found = next
                            break
                        }
                    }
                    val selected = found as InternalPreset?
                    if (selected != null) {
                        hasSelection = true
                    }
                    val presets = state.presets
                    // Every preset whose id equals selectedId is marked, so duplicate ids would
                    // all be marked while found keeps only the first. With presets A and B and
                    // selected id B this gives [A false, B true], hasSelection true and a
                    // selection from B's description and isCustom; a selected id C gives all
                    // false, hasSelection false and PresetTypeMapper.defaultSelection.
                    val list = presets.map { preset ->
                        val isSelected = preset.id == selectedId
                        val type = PresetTypeMapper.map(preset)
                        val id = preset.id
                        PresetItem(id, type, isSelected)
                    }
                    val selection: PresetSelection = if (selected != null) {
                        PresetSelection(selected.description, selected.isCustom)
                    } else {
                        PresetTypeMapper.defaultSelection
                    }
                    val uiState = PresetUiState(
                        hasSelection,
                        list,
                        selection
                    )
                    return Success(uiState)
                }
                val other: UiDataResult
                if (dataResult is Loading) {
                    other = Loading(null, null)
                } else {
                    if (dataResult !is Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                    other = Failure(null, null)
                }
                return other
            }
        }
    }
}
