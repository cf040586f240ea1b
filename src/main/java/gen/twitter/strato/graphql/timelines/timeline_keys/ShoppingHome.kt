package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class ShoppingHome(
  val value: Nothing?,
) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is ShoppingHome -> return false
    }

    if (value != other.value) return false

    return true
  }


  /**
   * The only possible value is null, whose hash is 0, so all ShoppingHome keys hash and compare
   * alike.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(shoppingHome=${value})"
  }

  companion object
}
