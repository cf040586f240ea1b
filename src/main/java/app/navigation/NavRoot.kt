package app.navigation

/**
 * Root navigation and its current [stack].
 */
data class NavRoot(
    val nav: X8.b_2,
    val stack: O2.s0_2
) {
    /**
     * The label reads Root rather than the class name, so logs show the shorter form.
     */
    override fun toString(): String = "Root(nav=$nav, stack=$stack)"
}
