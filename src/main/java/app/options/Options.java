package app.options;

/**
 * The options a SourceRequest is made with (it keeps none of them).
 */
public class Options {
}
