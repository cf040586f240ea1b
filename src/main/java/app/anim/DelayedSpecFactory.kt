package app.anim

internal class DelayedSpecFactory(
    private val source: VectorizedSpecFactory,
    private val delay: Long,
) : Icon {

    override fun create(
        converter: AnimationSpec2,
    ): VectorizedSpec {
        val vectorSpec = source.create(converter)
        // Each call wraps a fresh spec from source, so the delay adds to whatever duration that
        // spec reports.
        return DelayedAnimationSpec(vectorSpec, delay)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedSpecFactory) return false
        // Equality checks the same two fields hashCode mixes, so equal factories hash alike.
        return other.delay == delay && other.source == source
    }

    override fun hashCode(): Int {
        var hash = source.hashCode()
        hash = 31 * hash + delay.hashCode()
        return hash
    }
}
