/*
 * Describable holding the existing value that an overwrite attempt hit, used to build a failure
 * message.
 */
package app.config.store;

import app.threads.ThreadInfo;

import app.messages.Describable;

import app.phenotype.ContextHolder;

import app.runtime.StringBuilderUtil;

public final class OverwriteValue implements Describable {
    public Object value;

    public OverwriteValue(Object value) {
        this.value = value;
    }

    /**
     * Creates ContextHolder.threadInfo if it is null, waits to take and release
     * ContextHolder.lock, then throws IllegalStateException, so it never returns normally.
     */
    public Object requireContext() {
        if (ContextHolder.threadInfo == null) {
            ContextHolder.threadInfo = new ThreadInfo();
        }
        synchronized (ContextHolder.lock) {}
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    @Override
    public String describe() {
        return StringBuilderUtil.appendClosing(new StringBuilder("attempted to overwrite the existing value '"), this.value, '\'');
    }
}
