/*
 * Unpacks an AnimationRun into its current value and its velocity, converted from vector form, and
 * passes both to processResFunc.
 */
package app.anim

internal class TaggedCallback (
    private val processResFunc: (Any?, Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(run: Any?) {
        val animationRun = run as AnimationRun
        val value = animationRun.valueState.value
        val result = AnimationUtils.vectorConverter.fromVector(animationRun.velocityVector)
        processResFunc(value, result)
    }
}
