/*
 * A rectangle given by two offsets; the secondary constructor takes both corners from rect.g() and
 * rect.d() and places each in the CameraStateSerializer space.
 */
package spatial

import app.transform.CameraStateSerializer

/**
 * 代表一个在空间中定义的矩形区域。
 *
 * @param topLeft 矩形的左上角。
 * @param bottomRight 矩形的右下角。
 */
public data class SpatialRect(val topLeft: SpatialOffset, val bottomRight: SpatialOffset) {

    public constructor(rect: H3.g_2) : this(
        topLeft = SpatialOffset(rect.g(), CameraStateSerializer),
        bottomRight = SpatialOffset(rect.d(), CameraStateSerializer),
    )

    public companion object
}
