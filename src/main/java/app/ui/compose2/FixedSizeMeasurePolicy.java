/*
 * Ignores the measurables and reports the constraints' maximum width and height as its size. For
 * example, max 300 × 200 yields a 300 × 200 layout with an empty map.
 */
package app.ui.compose2;

import app.anim.PlacementLambda;
import app.collections.EmptyMap;
import app.measure.MeasurePolicy;
import app.measure.MeasureResult;
import app.measure.MeasureScope;
import app.ui.unit.Constraints;

import java.util.List;

/**
 * Fills the max constraints without measuring any children.
 */
public final class FixedSizeMeasurePolicy implements MeasurePolicy {
    public static final FixedSizeMeasurePolicy INSTANCE = new FixedSizeMeasurePolicy();
    /**
     * Created once and shared by every measure call.
     */
    public static final PlacementLambda placementBlock = new PlacementLambda(19);

    @Override
    public final MeasureResult measure(MeasureScope $this$Layout, List measurables, long constraints) {
        int w = Constraints.getMaxWidth(constraints);
        int h = Constraints.getMaxHeight(constraints);
        return $this$Layout.layout(w, h, EmptyMap.INSTANCE, placementBlock);
    }
}
