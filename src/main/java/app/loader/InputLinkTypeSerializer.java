package app.loader;

/**
 * The source of a SourceRequest, which hands it to BaseRequest as its chat state.
 */
public class InputLinkTypeSerializer extends ChatState {
}
