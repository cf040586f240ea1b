/*
 * StatusBanner's when over this enum must name every constant.
 */
package app.banner.style

/** How a [app.banner.StatusBanner] looks: an info banner on the surface colour. */
enum class BannerStyle {
    Info,
}
