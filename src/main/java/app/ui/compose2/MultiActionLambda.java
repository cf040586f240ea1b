/*
 * A Function3 whose caseId picks one of four jobs for a single captured value: measuring a child
 * at a size taken from TextLayoutParams, wrapping a FlowSource and collector in a CoroutineLambda,
 * applying a requested selection to a TextFieldState, or releasing a Semaphore. The meaning of the
 * three arguments changes per case, and capturedValue must have the type its case casts it to.
 */
package app.ui.compose2;

import app.collect.Collector;
import app.collections.EmptyMap;
import app.flow.CoroutineLambda;
import app.flow.FlowSource;
import app.kotlin.jvm.functions.Function3;
import app.measure.Measurable;
import app.measure.MeasureScope;
import app.measure.Placeable;
import app.ranges.TextRange;
import app.selection.HandleState;
import app.sync.Semaphore;
import app.textfield.TextFieldState;
import app.textinput.FieldText;
import app.ui.layout.PlacementAction;
import app.ui.unit.Constraints;
import app.util.Unit;
import com.google.android.gms.internal.measurement.l2_2;

public final class MultiActionLambda implements Function3 {
    public final int caseId;
    public final Object capturedValue;

    public MultiActionLambda(int caseId, Object obj) {
        this.caseId = caseId;
        this.capturedValue = obj;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.caseId) {
            case 0: {
                MeasureScope measureScope = (MeasureScope)first;
                Measurable measurable = (Measurable)second;
                Constraints innerConstraints = (Constraints)third;
                TextLayoutParams params = (TextLayoutParams)capturedValue;
                long packed = params.packedValue;
                // For example, packed (120L << 32) | 40 gives pw 120 and ph 40. Each is then
                // passed, with the incoming min and max of its axis, to l2_2.u.
                int pw = (int)(packed >> 32);
                int ph = (int)(packed & 0xFFFFFFFFL);
                long childConstraints = Constraints.copyDefault(
                    innerConstraints.value,
                    l2_2.u(pw, Constraints.getMinWidth(innerConstraints.value), Constraints.getMaxWidth(innerConstraints.value)),
                    0,
                    l2_2.u(ph, Constraints.getMinHeight(innerConstraints.value), Constraints.getMaxHeight(innerConstraints.value)),
                    0, 10
                );
                // The child is measured once, and the layout takes exactly the child's measured
                // size.
                Placeable placeable = measurable.measure(childConstraints);
                int width = placeable.width;
                int height = placeable.height;
                PlacementAction block = new PlacementAction(placeable, 5);
                return measureScope.layout(width, height, EmptyMap.INSTANCE, block);
            }

            case 1: {
                Collector scope = (Collector)first;
                // The second argument is unused. The third argument, the captured FlowSource and
                // the collector are passed in that order.
                return new CoroutineLambda(third, (FlowSource)capturedValue, scope);
            }
            case 2: {
                int focusBefore = (Integer)first;
                int focusAfter = (Integer)second;
                boolean isNext = (Boolean)third;
                TextFieldState state = (TextFieldState)capturedValue;
                FieldText fieldText = isNext ? state.transformedState.source.getText() : state.transformedState.getVisualText();
                long rowAnchor = fieldText.selection;
                boolean inBounds = state.enabled
                    && Math.min(focusBefore, focusAfter) >= 0
                    && Math.max(focusBefore, focusAfter) <= fieldText.text.length();
                // Rejects a disabled field or any end outside 0..length. For text of length 5, (2,
                // 7) returns false and changes nothing.
                if (!inBounds) return false;
                // A request equal to the current selection (start in the high 32 bits, end in the
                // low) still returns true but writes no state.
                if (focusBefore == (int)(rowAnchor >> 32) && focusAfter == (int)(rowAnchor & 0xFFFFFFFFL)) {
                    // already equal; no state change
                } else {
                    long newSelection = TextRange.packRange(focusBefore, focusAfter);
                    // Selection handles appear only for a non-empty visual request such as (1, 4).
                    // Both (3, 3) and any source-side request set None.
                    if (!isNext && focusBefore != focusAfter) state.selectionState.setHandleState(HandleState.Selection);
                    else state.selectionState.setHandleState(HandleState.None);
                    if (isNext) state.transformedState.setSourceSelection(newSelection);
                    else state.transformedState.setSelection(newSelection);
                }
                return true;
            }

            // Any other id releases the captured Semaphore and ignores all three arguments.
            default: {
                ((Semaphore)capturedValue).release();
                return Unit.INSTANCE;
            }
        }
    }
}
