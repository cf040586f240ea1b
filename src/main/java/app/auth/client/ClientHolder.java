/*
 * Holds one AccountSessionStore in a final field set at construction.
 */
package app.auth.client;

import app.account.AccountSessionStore;

public final class ClientHolder {
    public final AccountSessionStore client;

    public ClientHolder(AccountSessionStore baseClient) {
        this.client = baseClient;
    }
}
