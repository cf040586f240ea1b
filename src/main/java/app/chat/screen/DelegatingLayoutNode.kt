/*
 * Holds one set of layout settings and binds whichever node effect is active: primaryNode, or
 * secondaryNode when isSecondary is set. The bound node is kept in lastBound so it can be handed
 * to h1 before another is passed to g1. A0 resets the secondary node and rebinds when the key from
 * EffectLocals.provider changes. b0 re-runs updateConfig when the cached result of
 * isReversedLayout flips. layoutState is built once in Y0 and then refreshed through s1; before Y0
 * runs, every s1 call is skipped by the null-safe call.
 */
package app.chat.screen

import G2.a1_2
import G2.b1_2

class DelegatingLayoutNode :
    b4.n_2(),
    b4.l_2,
    b4.w0_2 {
    var wrapContent: Boolean = false
    var orientation: G2.y0_2? = null
    var density: b1_2? = null
    var contentAlignment: G2.d0_2? = null
    var currentKey: EffectProvider? = null
    var primaryNode: NodeEffect? = null
    var secondaryNode: NodeEffect? = null
    var isSecondary: Boolean = false
    /**
     * Node most recently passed to g1, or null when nothing is bound; whoever clears it passes the
     * old value to h1 first.
     */
    var lastBound: b4.m_2? = null
    var layoutState: a1_2? = null
    /**
     * Cached result of isReversedLayout, which is not the layout direction itself.
     */
    var lastRtl: Boolean = false
    var measureConstraints: G2.d_2? = null
    var reversed: Boolean = false
    var interactionSource: I2.m_2? = null
    override fun A0() {
        // Compared with != (equals), so an equal provider instance does not trigger a rebind.
        val newKey = b4.f_2.i(this, EffectLocals.provider) as EffectProvider?
        if (newKey != currentKey) {
            currentKey = newKey
            // A new key drops the secondary node, so in secondary mode updateMeasureBound finds
            // nothing to bind until secondaryNode is set again.
            secondaryNode = null
            lastBound?.let(
                this::h1,
            )
            lastBound = null
            updateMeasureBound()
            layoutState?.s1(
                activeNode(),
                measureConstraints,
                contentAlignment,
                orientation,
                density,
                interactionSource,
                wrapContent,
                lastRtl,
            )
        }
    }

    override fun V0(): Boolean = false

    override fun b0() {
        val rtl = isReversedLayout()
        // updateConfig gets the current fields, so the mode and primary node stay unchanged and
        // nothing is rebound; only lastRtl and layoutState are refreshed.
        if (lastRtl != rtl) {
            lastRtl = rtl
            updateConfig(
                activeNode(),
                measureConstraints,
                contentAlignment,
                orientation,
                density,
                interactionSource,
                isSecondary,
                wrapContent,
                reversed,
            )
        }
    }

    override fun Y0() {
        lastRtl = isReversedLayout()
        updateMeasureBound()
        if (layoutState == null) {
            val state =
                a1_2(
                    activeNode(),
                    measureConstraints,
                    contentAlignment,
                    orientation,
                    density,
                    interactionSource,
                    wrapContent,
                    lastRtl,
                )
            g1(state)
            layoutState = state
        }
    }

    override fun Z0() {
        lastBound?.let(
            this::h1,
        )
    }

    /**
     * When nothing is bound, secondary mode first calls b4.f_2.s with NodeLambdas(1, this), then
     * the active node is bound if it exists and its x.J0 is false. An existing binding is passed
     * to g1 again only while its x.J0 is false.
     */
    fun updateMeasureBound() {
        val bound = lastBound
        if (bound == null) {
            if (isSecondary) {
                b4.f_2.s(this, NodeLambdas(1, this))
            }
            val fallback =
                (
                    if (isSecondary) {
                        secondaryNode
                    } else {
                        primaryNode
                    }
                )?.node
            if (fallback != null && !fallback.x.J0) {
                g1(fallback)
                lastBound = fallback
            }
        } else if (!(bound as B3.u).x.J0) {
            g1(bound)
        }
    }

    fun activeNode(): NodeEffect? = if (isSecondary) secondaryNode else primaryNode

    /**
     * Example: Ltr with reversed = false gives true; Rtl with a non-Vertical orientation and
     * reversed = false gives false.
     */
    fun isReversedLayout(): Boolean {
        val dir =
            if (J0) {
                b4.f_2.w(this).V0
            } else {
                z4.t_2.Ltr
            }
        val o = orientation
        val isReversed = reversed
        return if (dir == z4.t_2.Rtl && o != G2.y0_2.Vertical) {
            isReversed
        } else {
            !isReversed
        }
    }

    /**
     * The first parameter becomes primaryNode, static becomes measureConstraints, and d0 becomes
     * contentAlignment.
     */
    fun updateConfig(
        contentAlignment: NodeEffect?,
        static: G2.d_2?,
        d0: G2.d0_2?,
        orientation: G2.y0_2?,
        density: b1_2?,
        interactionSource: I2.m_2?,
        isSecondary: Boolean,
        wrapContent: Boolean,
        reversed: Boolean,
    ) {
        this.density = density
        this.orientation = orientation
        var dirty = false
        if (this.isSecondary != isSecondary) {
            this.isSecondary = isSecondary
            dirty = true
        }
        var nodeChanged = false
        if (primaryNode != contentAlignment) {
            primaryNode = contentAlignment
            nodeChanged = true
        }
        // A new primary node while in secondary mode does not change activeNode(), so no rebind is
        // needed.
        if (dirty || (nodeChanged && !isSecondary)) {
            lastBound?.let(
                this::h1,
            )
            lastBound = null
            updateMeasureBound()
        }
        this.wrapContent = wrapContent
        this.reversed = reversed
        this.contentAlignment = d0
        this.interactionSource = interactionSource
        measureConstraints = static
        // Runs after reversed and orientation are assigned, because isReversedLayout reads both.
        lastRtl = isReversedLayout()
        layoutState?.s1(
            activeNode(),
            static,
            d0,
            orientation,
            density,
            interactionSource,
            wrapContent,
            lastRtl,
        )
    }
}
