/*
 * Holds optional table styling overrides; every field defaults to null, so DEFAULT sets none, and
 * copy can change single fields.
 */
package app.richtext

data class TableStyle(
    val headerTextStyle: m4.n0_2? = null,
    val cellPadding: z4.w_2? = null,
    val columnArrangement: PodcastSocialProofSerializer? = null,
    val borderColor: I3.B_2? = null,
    val borderStrokeWidth: Float? = null,
    val headerBorderColor: I3.B_2? = null,
    val dividerStyle: CallToActionTileContentSerializer? = null,
) {
    companion object {
        @JvmField
        val DEFAULT = TableStyle()
    }
}
