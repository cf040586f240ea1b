/*
 * Contract for a source with a suspending fetch plus boxed enabled, scope and timeout values.
 */
package app.session2;

import kotlin.time.Duration;

import kotlin.coroutines.Continuation;

public interface SessionDataSource {
    Object fetch(Continuation continuation);

    Boolean isEnabled();

    Duration getScope();

    Double getTimeout();
}
