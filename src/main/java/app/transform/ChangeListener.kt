/*
 * Writes each received value's b() into the owner's primary state when kind is 0, and into its
 * secondary state for any other kind.
 */
package app.transform

import G3.A_2
import G3.z_2

internal class ChangeListener(
    private val owner: ToggleStates,
    private val kind: Int
) : (z_2) -> Unit {
    override fun invoke(value: z_2) {
        val v = (value as A_2).b()
        if (kind == 0) {
            owner.primaryState.value = v
        } else {
            owner.secondaryState.value = v
        }
    }
}
