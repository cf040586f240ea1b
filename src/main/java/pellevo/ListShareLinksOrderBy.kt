/*
 * Maps the wire integers 0, 1 and 2 to share-link ordering constants and back. It exposes a proto3
 * Wire adapter that decodes through the same lookup, with the zero constant as its identity value.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ListShareLinksOrderBy(
  override val `value`: Int,
) : WireEnum {
  LIST_SHARE_LINKS_ORDER_BY_INVALID(0),
  LIST_SHARE_LINKS_ORDER_BY_CREATE_TIME(1),
  LIST_SHARE_LINKS_ORDER_BY_VIEW_COUNT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListShareLinksOrderBy> = object : EnumAdapter<ListShareLinksOrderBy>(
        ListShareLinksOrderBy::class, 
        Syntax.PROTO_3, 
        LIST_SHARE_LINKS_ORDER_BY_INVALID
    ) {
      override fun fromValue(`value`: Int): ListShareLinksOrderBy? = ListShareLinksOrderBy.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ListShareLinksOrderBy? = when (value) {
      0 -> LIST_SHARE_LINKS_ORDER_BY_INVALID
      1 -> LIST_SHARE_LINKS_ORDER_BY_CREATE_TIME
      2 -> LIST_SHARE_LINKS_ORDER_BY_VIEW_COUNT
      else -> null
    }
  }
}
