package app.ui.compose2;

/** Companion holder of {@link ScrollAnchorState}. */
public final class EmptyMarker {
}
