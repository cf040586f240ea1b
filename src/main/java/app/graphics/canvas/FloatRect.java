/*
 * Mutable rectangle stored as an origin plus a size, so the right edge is left plus width.
 */
package app.graphics.canvas;

/**
 * 浮点类型的矩形对象。
 */
public final class FloatRect {
    /**
     * 矩形的左边界的X坐标。
     */
    public float left;

    /**
     * 矩形的顶边界Y坐标。
     */
    public float top;

    /**
     * 矩形的宽度。
     */
    public float width;

    /**
     * 矩形的高度。
     */
    public float height;

    /**
     * Prints left and top as x and y, for example Float{x=1.0, y=2.0, w=3.0, h=4.0}.
     */
    @Override
    public final String toString() {
        return new StringBuilder("Float{x=").append(left)
                .append(", y=").append(top).append(", w=").append(width).append(", h=").append(height).append('}').toString();
    }
}
