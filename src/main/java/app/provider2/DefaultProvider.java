package app.provider2;

import app.grok.ui2.ComposeHelpers;

import inject.ValueProvider;

import text.ImageSerializer;

/**
 * Supplies a value built by ComposeHelpers.buildJson from an ImageSerializer, and creates a new
 * one on every get call.
 */
public final class DefaultProvider implements ValueProvider {

    public static final DefaultProvider instance = new DefaultProvider();

    @Override
    public final Object get() {
        return ComposeHelpers.buildJson(new ImageSerializer(22));
    }
}
