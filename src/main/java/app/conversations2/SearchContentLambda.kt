/*
 * Supplies three Compose blocks behind one four-argument function: invoke casts its arguments and
 * picks a block by variant. Variant 0 shows a result list when the list is non-empty and an
 * empty-state view otherwise. Variant 1 draws one row of the list held in source, choosing a
 * conversation row or an attachment row by entry type. Any other variant lays out an image card
 * with an optional caption. The image-card constructor always sets variant 2, and the fields
 * source, extra, onItemClick and secondaryAction change meaning with the variant.
 */
package app.conversations2

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import chat.ChatUiItem
import chat.ImageCard
import app.composer.b5
import m4.n0_2
import q4.I_2
import search.SearchContentKt
import app.anim.TaskDispatcher2

/**
 * Composable content shared by the search screen; [variant] selects the block:
 * 0 = animated result list, 1 = one lazy list row, otherwise = inline image card.
 */
internal class SearchContentLambda private constructor(
    val variant: Int,
    val source: Any?,
    val extra: Any?,
    val onItemClick: Function1<*, *>,
    val secondaryAction: Any?
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Takes variant last and forwards it first; the variant must match the types stored in the
     * other fields, because each block casts them and a mismatch throws ClassCastException.
     */
    constructor(
        source: Any?,
        extra: Any?,
        onItemClick: Function1<*, *>,
        secondaryAction: Function1<*, *>,
        variant: Int
    ) : this(variant, source, extra, onItemClick, secondaryAction)

    /**
     * Stores title in extra and chatItem in secondaryAction, which is where inlineImage reads them
     * from.
     */
    constructor(image: ImageCard, onItemClick: Function1<*, *>, title: String, chatItem: ChatUiItem) :
        this(2, image, title, onItemClick, chatItem)

    override fun invoke(scope: Any?, value: Any?, composer: Any?, changed: Any?) {
        when (variant) {
            // In every branch the fourth argument is converted with toInt, and the other three are
            // cast to the types the chosen block needs.
            0 -> animatedResults(scope as z2.l_2, value as List<*>, composer as p3.o_2, (changed as Number).toInt())
            1 -> resultRow(
                scope as androidx.compose.foundation.lazy.a_2,
                (value as Number).toInt(),
                composer as p3.o_2,
                (changed as Number).toInt()
            )
            else -> inlineImage(scope as z4.d_2, value as String, composer as p3.o_2, (changed as Number).toInt())
        }
    }

    private fun animatedResults(scope: z2.l_2, items: List<*>, composer: p3.o_2, changed: Int) {
        val composerImpl = composer as p3.t_2
        // Each X call below is followed by exactly one p(false) on the same branch, so the calls
        // stay balanced whichever branch runs.
        if (items.isNotEmpty()) {
            composerImpl.X(885898027)
            // In this variant source must be a ConversationTitleItem, and extra and
            // secondaryAction are cast for the same list call.
            val title = (source as ConversationTitleItem).conversationTitle
            val modifier = androidx.compose.foundation.layout.d_2.c(B3.v_2.Companion, 1.0f)
            // The last argument is ((changed shr 3) and 0xe) or 0x30000; with changed = 112 that
            // is (14 and 14) or 0x30000 = 0x3000E.
            SearchContentKt.SearchResultList(
                items, title, extra as K2.F0_2, onItemClick,
                secondaryAction as Function1<*, *>, modifier, composerImpl,
                changed shr 3 and 0xe or 0x30000
            )
            composerImpl.p(false)
        } else {
            composerImpl.X(886292192)
            SearchContentKt.EmptySearchResults(
                androidx.compose.foundation.layout.d_2.c(B3.v_2.Companion, 1.0f),
                composerImpl,
                6
            )
            composerImpl.p(false)
        }
    }

    private fun resultRow(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: p3.o_2, changed: Int) {
        val composerImpl = composer as p3.t_2
        // dirty starts from changed; when the bits of 6 are clear it adds 4 or 2 depending on
        // f(scope), and the next step adds 32 or 16 from d(index) when the bits of 0x30 are clear.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // Worked example: changed = 0, f true and d false give dirty = 4 or 16 = 20; 20 and 0x93 =
        // 16, which differs from 146, so O receives true as its second argument; when O returns
        // false, R() runs in place of the body.
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            // index must be within source's list, and the entry must be a ConversationItem or a
            // CardAttachment; any other type ends in NoWhenBranchMatchedException.
            val entry = (source as List<*>)[index] as SearchListItem
            composerImpl.X(-204686278)
            if (entry is ConversationItem) {
                composerImpl.X(-204640554)
                val selectedId = extra as String?
                val selected = if (selectedId == null) false else entry.id == selectedId
                val modifier = androidx.compose.foundation.layout.d_2.d(B3.v_2.Companion, 1.0f)
                SearchContentKt.ConversationResultRow(entry, selected, onItemClick, modifier, composerImpl, 3072)
                composerImpl.p(false)
            } else {
                if (entry !is CardAttachment) {
                    // unknown entry type: close the group before failing
                    composerImpl.X(270491881)
                    composerImpl.p(false)
                    throw NoWhenBranchMatchedException()
                }
                // Attachment rows take secondaryAction as their callback, while conversation rows
                // take onItemClick.
                composerImpl.X(-204256185)
                val modifier = androidx.compose.foundation.layout.d_2.d(B3.v_2.Companion, 1.0f)
                SearchContentKt.AttachmentResultRow(
                    entry,
                    secondaryAction as Function1<*, *>,
                    modifier,
                    composerImpl,
                    384
                )
                composerImpl.p(false)
            }
            // This p(false) matches the X call made before the type check, after the inner branch
            // has matched its own.
            composerImpl.p(false)
        } else {
            composerImpl.R()
        }
    }

    private fun inlineImage(scope: z4.d_2, text: String, composer: p3.o_2, changed: Int) {
        // With changed = 128, 128 and 0x81 = 128, so if A() is true the method calls R() and
        // returns without drawing; a value with bit 1 set, such as 129, never takes this return.
        if ((changed and 0x81) == 128 && (composer as p3.t_2).A()) {
            composer.R()
            return
        }
        val companion = B3.v_2.Companion
        val padded = androidx.compose.foundation.layout.c_2.o(companion, 0.0f, 12f, 0.0f, 8f, 5)
        val image = source as ImageCard
        // canExpand is passed together with onClickAction when clickable is built, so a card
        // without fullSizeImage passes false there.
        val canExpand = image.fullSizeImage != null
        val composerImpl = composer as p3.t_2
        composerImpl.X(-1224400529)
        val onOpen = onItemClick
        val title = extra as String
        val chatItem = secondaryAction as ChatUiItem
        val invalid = composerImpl.f(image) or composerImpl.f(onOpen) or composerImpl.f(title) or composerImpl.h(chatItem)
        var onClick = composerImpl.L()
        // A new TaskDispatcher2 is built and given to i0 only when one of the four checks reports
        // true or L() returned p3.n_2.b; otherwise the value returned by L() is reused as the
        // click action.
        if (invalid || onClick === p3.n_2.b) {
            val created = TaskDispatcher2(image, onOpen, title, chatItem, 7)
            composerImpl.i0(created)
            onClick = created
        }
        val onClickAction = onClick as () -> Unit
        composerImpl.p(false)
        val clickable = androidx.compose.foundation.a_2.e(padded, canExpand, null, null, onClickAction, 14)

        // column node holding the image and its optional caption
        val measurePolicy = K2.D_2.a(K2.p.c, B3.d_2.n, composerImpl, 0)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = Ja.b_2.H(clickable, composerImpl)
        val factory = b4.j_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.l0()
        }
        p3.A_2.z(b4.j_2.f, measurePolicy, composerImpl)
        p3.A_2.z(b4.j_2.e, localMap, composerImpl)
        val setCompositeKeyHash = b4.j_2.g
        // The composite key hash is written when S is true or when the value from L() differs from
        // it, so an unchanged hash is not set again.
        if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
            C2.z_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        p3.A_2.z(b4.j_2.d, materialized, composerImpl)

        // image size is bounded by the screen: at least 70% of its width, at most 70% of its height
        val configuration = composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration
        val screenHeight = configuration.screenHeightDp.toFloat()
        val screenWidth = configuration.screenWidthDp.toFloat()
        val minWidth = screenWidth * 0.7f
        val heightLimit = screenHeight * 0.7f
        val placeholder = N3.c_2(X8.e_2.B(composerImpl).e)
        val contentScale = Z3.v_2.h
        val aspectRatio = image.aspectRatio
        val ratioModifier = androidx.compose.foundation.layout.a_2.a(companion, aspectRatio)
        val preferredMinHeight = z4.h_2(minWidth * aspectRatio)
        val screenWidthDp = z4.h_2(screenWidth)
        // Worked example: for a 400 by 800 screen and aspectRatio 1.5, minWidth is 280 and the
        // preferred minimum height 420 is capped at the 400 screen width; the preferred maximum
        // height 600 is capped at 560, which is 70% of 800.
        val minHeight = if (preferredMinHeight > screenWidthDp) screenWidthDp else preferredMinHeight
        val preferredMaxHeight = z4.h_2(aspectRatio * screenWidth)
        val heightLimitDp = z4.h_2(heightLimit)
        val maxHeight = if (preferredMaxHeight > heightLimitDp) heightLimitDp else preferredMaxHeight
        val imageModifier = androidx.compose.animation.b_2.b(
            t8.j_2.m(
                androidx.compose.foundation.layout.d_2.n(ratioModifier, minWidth, minHeight.x, screenWidth, maxHeight.x),
                X8.e_2.H(composerImpl).c
            ),
            null,
            3
        )
        i8.n_2.c(
            image.imageModel, image.contentDescription, imageModifier, placeholder, null, null,
            contentScale, null, composerImpl, 0, 31728
        )

        composerImpl.X(-94132102)
        val caption = image.caption
        // A null, empty or whitespace-only caption draws nothing, but the X and p(false) pair
        // around this block still runs.
        if (!caption.isNullOrBlank()) {
            val baseStyle = composerImpl.j(b5.a) as n0_2
            val fontSize = X8.e_2.I(composerImpl).j.a.b
            val weight = I_2.C0
            val captionStyle = n0_2.b(
                baseStyle, X8.e_2.B(composerImpl).d, fontSize, weight, null, 0L, null, null, 0, 0L,
                null, null, 0, 16777208
            )
            val captionModifier = androidx.compose.foundation.layout.c_2.o(companion, 0.0f, 4f, 0.0f, 0.0f, 13)
            b5.b(
                caption, captionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                captionStyle, composerImpl, 48, 0, 131068
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
}
