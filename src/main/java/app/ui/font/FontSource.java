/*
 * Each implementation answers three queries: an instance returned as a plain Object, its
 * configuration path, and the array of blocks it serves.
 */
package app.ui.font;

/**
 * A source of fonts for text in some Unicode blocks, configured by the XML file at configPath.
 * It stands beside its one implementation, not in a top-level package "fonts": a fonts/ folder
 * on the classpath takes the place of Robolectric's system fonts, and no text can be drawn.
 */
public interface FontSource {
    Object instance();

    String configPath();

    Character.UnicodeBlock[] unicodeBlocks();
}
