/*
 * One class serves four shared dispatcher providers, and the kind fixed at construction picks what
 * get returns: 0 the default pool, 1 IO, 2 main, and 3 the immediate main dispatcher. Each branch
 * reads Dispatchers again on every call and passes the result through Dagger's not-null check
 * before returning it.
 */
package app.providers;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SingletonProviders  implements Provider<CoroutineDispatcher> {
    public static final SingletonProviders FIRST_PROVIDER = new SingletonProviders(0);
    public static final SingletonProviders SECOND_PROVIDER = new SingletonProviders(1);
    public static final SingletonProviders THIRD_PROVIDER = new SingletonProviders(2);
    public static final SingletonProviders FOURTH_PROVIDER = new SingletonProviders(3);
    public final int kind;
    public SingletonProviders(int wtf) {
        this.kind = wtf;
    }
    @Override
    public final CoroutineDispatcher get() {
        switch (this.kind){
            case 0: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            }
            case 1: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            }
            case 2: {
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            }
            // Kind 3 ends here, and so does any value outside 0 to 2, such as -1 or 7. Both get
            // the immediate main dispatcher.
            default: {
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            }
        }
    }
}
