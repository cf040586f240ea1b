/*
 * Acts as a parameterless callback returning a Boolean: it checks one readiness flag on the
 * ConditionSource and, only when that flag is set, hands a new task built from the source to
 * ag.D_2.B with the stored scope and returns true. When not ready it returns false and creates no
 * task. Variants 0 and 2 use the primary flag with a LayoutNode task; variant 1 and any other
 * value use the secondary flag with a SecondaryTask.
 */
package layout;

public final class ConditionalLauncher implements Ff.a_2 {
    public final int variant;
    public final ConditionSource controller;
    public final ag.A_2 scope;

    public ConditionalLauncher(ag.A_2 coroutineScope, ConditionSource conditionSource, int i) {
        this.variant = i;
        this.controller = conditionSource;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ConditionSource conditionSource = this.controller;
        ag.A_2 coroutineScope = this.scope;
        switch (i) {
            case 0:
                if (!conditionSource.isPrimaryReady()) {
                    return false;
                }
                ag.D_2.B(coroutineScope, null, null, new LayoutNode(conditionSource, null), 3);
                return true;
            case 1:
                if (!conditionSource.isSecondaryReady()) {
                    return false;
                }
                ag.D_2.B(coroutineScope, null, null, new SecondaryTask(conditionSource, null), 3);
                return true;
            case 2:
                if (!conditionSource.isPrimaryReady()) {
                    return false;
                }
                ag.D_2.B(coroutineScope, null, null, new LayoutNode(conditionSource, null), 3);
                return true;
            default:
                if (!conditionSource.isSecondaryReady()) {
                    return false;
                }
                ag.D_2.B(coroutineScope, null, null, new SecondaryTask(conditionSource, null), 3);
                return true;
        }
    }
}
