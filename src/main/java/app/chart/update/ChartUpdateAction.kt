/*
 * Copies a route, tag, mode, value and dependencies onto a ChartTarget whenever it is invoked as a
 * no-argument function. Mode, value and dependencies are always overwritten. A held disposable is
 * cancelled and rescheduled only if the route or tag differs.
 */
package app.chart.update

internal class ChartUpdateAction(
    @JvmField val target: ChartTarget,
    @JvmField val mode: ChartMode,
    @JvmField val route: ChartState,
    @JvmField val tag: String,
    @JvmField val value: Any?,
    @JvmField val dependencies: Array<Any?>,
) : () -> Unit {

    override fun invoke() {
        var changed = false
        // Compared by reference, so an equal but distinct route object still counts as a change.
        if (target.state !== route) {
            target.state = route
            changed = true
        }
        if (target.key != tag) {
            target.key = tag
            changed = true
        }
        target.mode = mode
        target.value = value
        target.dependencies = dependencies
        // A pending update is restarted only when the state or key changed.
        val disposable = target.disposable
        if (disposable != null && changed) {
            disposable.cancel()
            target.disposable = null
            target.scheduleUpdate()
        }
    }
}
