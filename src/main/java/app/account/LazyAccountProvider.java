/*
 * Supplies, on demand, one of two values that AccountSessionStore holds lazily, chosen by kind and
 * read from the owner's context. Both results are computed only when the lazy is first read.
 */
package app.account;

import kotlin.jvm.functions.Function0;

import android.accounts.AccountManager;

public final class LazyAccountProvider implements Function0 {
    public final int kind;
    public final AccountSessionStore owner;

    public LazyAccountProvider(AccountSessionStore accountSessionStore, int kind) {
        this.kind = kind;
        this.owner = accountSessionStore;
    }

    @Override
    public final Object invoke() {
        // Kind 0 supplies the AccountManager, any other kind a string resource.
        switch (kind) {
            case 0:
                return AccountManager.get(owner.context);
            default:
                // The string is looked up by its numeric resource id in the owner's context.
                return owner.context.getString(2131820593);
        }
    }
}
