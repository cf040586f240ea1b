package app.base;

/**
 * Root of the app.data.request requests; the requests name no member of it.
 */
public abstract class RequestBase {
}
