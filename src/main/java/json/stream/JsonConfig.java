/*
 * Reads the pool size once, at class load, from the kotlinx.serialization.json.pool.size system
 * property, defaulting to 2097152.
 */
package json.stream;

import app.functions.TextPrefixKt;

import app.grok.ui2.ComposeHelpers;

import core.FailedResult;

public abstract class JsonConfig {
    public static final int poolSize;

    static {
        int i;
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                result = TextPrefixKt.parseIntOrNull(property);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ComposeHelpers.toFailure(th);
        }
        // A FailedResult from a thrown Throwable, or a null from a missing property or a null
        // parse, falls back to 2097152.
        Integer num = (Integer) (result instanceof FailedResult ? null : result);
        if (num != null) {
            i = num.intValue();
        } else {
            i = 2097152;
        }
        poolSize = i;
    }
}
