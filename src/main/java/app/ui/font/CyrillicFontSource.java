package app.ui.font;

import fonts.FontSource;

/**
 * Font source for text in the Cyrillic Unicode block, configured by the XML file at configPath.
 */
public class CyrillicFontSource implements FontSource {
    @Override // fonts.FontSource
    public final Object instance() {
        return this;
    }

    @Override // fonts.FontSource
    public final String configPath() {
        return "fonts/language_cyrillic.xml";
    }

    @Override // fonts.FontSource
    public final Character.UnicodeBlock[] unicodeBlocks() {
        // A new array is returned on each call, so callers may modify it without affecting later
        // calls.
        return new Character.UnicodeBlock[]{Character.UnicodeBlock.CYRILLIC};
    }
}
