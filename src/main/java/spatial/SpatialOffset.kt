package spatial

/**
 * 表示某个空间中的偏移。
 *
 * @param offset 在 [space] 中的偏移量。
 * @param space 偏移所在的空间。
 */
public data class SpatialOffset(val offset: H3.e_2, val space: ContentContext) {
    /**
     * Empty companion kept so extension members can be hung on SpatialOffset.
     */
    public companion object
}
