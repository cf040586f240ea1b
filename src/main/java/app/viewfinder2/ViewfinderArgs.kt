/*
 * Holds a surface request with its implementation mode and transformation info; toString lists all
 * three.
 */
package app.viewfinder2

import X1.t0_2

data class ViewfinderArgs(
  val surfaceRequest: t0_2,
  val implementationMode: u2.b_2,
  val transformationInfo: u2.d_2
) {
  override fun toString(): String =
    "ViewfinderArgs(surfaceRequest=$surfaceRequest, implementationMode=$implementationMode, transformationInfo=$transformationInfo)"
}
