/*
 * Presents a read-only list of fixed size whose elements are computed on demand by a function of
 * their index.
 */
package app.state;

import kotlin.jvm.functions.Function1;
import kotlin.collections.AbstractList;

public final class GeneratedList extends AbstractList {
    public final int size;
    public final Function1 generator;

    public GeneratedList(Function1 function1, int i) {
        this.size = i;
        this.generator = function1;
    }

    /**
     * Each call boxes the index and runs the generator again; no element is stored.
     */
    @Override
    public final Object get(int i) {
        Integer num = Integer.valueOf(i);
        return this.generator.invoke(num);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
