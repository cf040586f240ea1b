/*
 * One level of nested drawing state on a Canvas; clone opens a child level that keeps the current
 * scale.
 */
package app.graphics.canvas;

import android.graphics.Canvas;

public final class CanvasState implements Cloneable {

    /**
     * 上一级画布状态。
     */
    public final CanvasState parent;

    public final Canvas canvas;

    /**
     * Value returned by canvas.save() for this level; it stays -1 on a level made by the
     * constructor, because only clone records a save.
     */
    public int saveCount = -1;

    /**
     * 当前的画布的X轴缩放比例。
     */
    public double scaleX = 1D;

    /**
     * 当前的画布的Y轴的缩放比例。
     */
    public double scaleY = 1D;

    public CanvasState(CanvasState parent, Canvas canvas) {
        this.parent = parent;
        this.canvas = canvas;
    }

    @Override
    public final CanvasState clone() {
        CanvasState $clone = new CanvasState(this, this.canvas);

        $clone.scaleX = this.scaleX;
        $clone.scaleY = this.scaleY;
        $clone.saveCount = canvas.save();
        return $clone;
    }
}
