package app.loader;

/**
 * The chat state that app.data.request's requests and responses carry; they name no member of it.
 */
public class ChatState {
}
