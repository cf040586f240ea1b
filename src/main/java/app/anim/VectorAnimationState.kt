/*
 * Applies a float decay spec to each dimension of a vector. Each method creates its result vector
 * on its first call, shaped like the vector passed then. Later calls overwrite and return that
 * same instance, so a caller must copy any result it wants to keep.
 */
package app.anim

class VectorAnimationState(
    val converter: FloatDecaySpec
) {
    lateinit var valueVector: MotionVector
    lateinit var velocityVector: MotionVector
    lateinit var targetVector: MotionVector

    val valueThreshold = converter.threshold

    fun computeTarget(newTarget: MotionVector, initialVelocity: MotionVector): MotionVector {
        if (!::targetVector.isInitialized) {
            targetVector = newTarget.newInstance()
        }

        for (i in 0 until targetVector.size) {
            val dimensionalResult = targetVector

            val dimensionalTarget = newTarget.valueAt(i)
            val dimensionalVelocity = initialVelocity.valueAt(i)

            dimensionalResult.update(
                converter.targetValue(dimensionalTarget, dimensionalVelocity),
                i,
            )
        }

        return targetVector
    }

    fun computeVelocity(t: Long, value: MotionVector, velocity: MotionVector): MotionVector {
        if (!::velocityVector.isInitialized) {
            velocityVector = value.newInstance()
        }

        for (i in 0 until velocityVector.size) {
            val dimensionalResult = velocityVector

            // value only sets the shape on the first call. Each dimension's velocity comes from
            // its own initial velocity and the elapsed time t.
            dimensionalResult.update(
                converter.velocityAt(velocity.valueAt(i), t),
                i,
            )
        }

        return velocityVector
    }
}
