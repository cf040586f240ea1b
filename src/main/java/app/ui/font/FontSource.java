package app.ui.font;

/**
 * A source of fonts for text in some Unicode blocks, configured by the XML file at configPath.
 */
public interface FontSource {
    Object instance();

    String configPath();

    Character.UnicodeBlock[] unicodeBlocks();
}
