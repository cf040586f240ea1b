package app.session2;

import app.time.DurationUnits;

import kotlin.coroutines.Continuation;

/**
 * Boxed return types let isEnabled, getScope and getTimeout return null.
 */
public interface SessionDataSource {
    Object fetch(Continuation continuation);

    Boolean isEnabled();

    DurationUnits getScope();

    Double getTimeout();
}
