/*
 * Joins a version's parts with dashes; major 2, minor 5 and patch 0 give 2-5-0.
 */
package app.util

import version.Version

fun Version.toDashedString() = "$major-$minor-$patch"
