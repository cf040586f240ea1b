/*
 * A no-argument action, callable as a function, that chart export requests run.
 */
package survey.ui

/** What a chart page's export request (ChartMessageHandler: "chart_csv", "chart_image") runs. */
fun interface ChartCallback {
    operator fun invoke()
}
