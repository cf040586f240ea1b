/*
 * Font source for Cyrillic text: names the font configuration path and the single Unicode block it
 * covers, and returns itself as its instance.
 */
package app.ui.font;

public class CyrillicFontSource implements FontSource {
    @Override // FontSource
    public final Object instance() {
        return this;
    }

    @Override // FontSource
    public final String configPath() {
        return "fonts/language_cyrillic.xml";
    }

    @Override // FontSource
    public final Character.UnicodeBlock[] unicodeBlocks() {
        // A new array is built on each call, so changing one does not affect later calls.
        return new Character.UnicodeBlock[]{Character.UnicodeBlock.CYRILLIC};
    }
}
