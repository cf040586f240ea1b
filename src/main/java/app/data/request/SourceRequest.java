/*
 * Request built from an InputLinkTypeSerializer, which also serves as the ChatState that the base
 * class keeps.
 */
package app.data.request;

import app.loader.InputLinkTypeSerializer;

import app.options.Options;

public final class SourceRequest extends BaseRequest {
    public final InputLinkTypeSerializer source;

    public SourceRequest(InputLinkTypeSerializer source, Options options, boolean enabled) {
        super(source);
        this.source = source;
    }
}
