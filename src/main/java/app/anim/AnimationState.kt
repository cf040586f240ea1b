/*
 * Precomputes a fixed-length animation from an initial value and velocity: its target value, its
 * duration (the longest per-component duration) and an end velocity clamped per component. After
 * construction, getValueFromNanos and getVelocityFromNanos evaluate each component through the
 * shared VectorAnimationState until the play time counts as finished. From then on they return the
 * stored target value or end velocity.
 */
package app.anim

import com.google.android.gms.internal.measurement.l2_2

internal class AnimationState(
    spec: AnimationSpec,
    override val typeConverter: AnimationSpec2,
    private val initialValue: Any?,
    initialVelocity: AnimationVector,
) : Animation {

    private val animationData = VectorAnimationState(spec.converter)
    private val initialVector = typeConverter.toVector(initialValue) as AnimationVector
    private val targetVector = AnimationUtils.copy(initialVelocity)
    override val targetValue = typeConverter.fromVector(animationData.computeTarget(initialVector, initialVelocity))
    override val durationNanos: Long
    private val velocityVector: AnimationVector

    init {
        // Created only if missing, so an existing velocity vector in the shared state is reused.
        if (animationData.velocityVector == null) {
            animationData.velocityVector = initialVector.newInstance()
        }

        // Starts at zero, so a vector with no components gives a duration of 0; component
        // durations of 100 and 300 ns give 300.
        var maxDuration = 0L
        for (index in 0 until animationData.velocityVector!!.size()) {
            val velocity = initialVelocity.get(index)

            maxDuration = maxDuration.coerceAtLeast(
                animationData.converter.getDurationNanos(velocity),
            )
        }
        durationNanos = maxDuration
        // The end velocity is taken at the full duration, which is the value returned once the
        // animation is finished.
        velocityVector = AnimationUtils.copy(animationData.computeVelocity(maxDuration, initialVector, initialVelocity))
        // Clamp each component of the end velocity to the threshold range.
        for (i in 0 until velocityVector.size()) {
            val value = velocityVector.get(i)
            val v = l2_2.t(
                value,
                -animationData.valueThreshold,
                animationData.valueThreshold,
            )
            velocityVector.set(
                index = i,
                value = v,
            )
        }
    }

    override val isInfinite: Boolean
        get() = false

    override fun getVelocityFromNanos(playTimeNanos: Long): AnimationVector {
        val velocity = if (!isFinished(playTimeNanos)) {
            animationData.computeVelocity(
                playTimeNanos = playTimeNanos,
                initialValue = initialVector,
                targetValue = targetVector,
            )
        } else {
            velocityVector
        }
        return velocity
    }

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        val convert = typeConverter.fromVector
        // A finished animation returns the precomputed target and never touches the scratch value
        // vector.
        if (isFinished(playTimeNanos)) return targetValue
        val data = animationData
        // The value vector is allocated once and then reused across calls, so each call overwrites
        // the previous components.
        if (data.valueVector == null) {
            data.valueVector = initialVector.newInstance()
        }

        val valueVector = data.valueVector!!

        for (i in 0 until valueVector.size()) {
            val initial = initialVector.get(i)
            val target = targetVector.get(i)
            val value = data.converter.getValueFromNanos(
                startValue = initial,
                endValue = target,
                playTimeNanos = playTimeNanos,
            )

            data.valueVector!!.set(i, value)
        }

        return convert(data.valueVector!!)
    }
}
