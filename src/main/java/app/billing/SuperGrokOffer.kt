/*
 * Holds a subscription offer identified only by its id string.
 */
package app.billing

data class SuperGrokOffer(
  val id: String
)
