/*
 * Resolves HTML character references for the markdown code. A static initializer reads named
 * references from a classpath text file into NAMED_ENTITIES and then adds NewLine. unescapeEntity
 * turns one whole reference, from ampersand to semicolon, into its text. Numeric forms are parsed
 * in decimal or hexadecimal, named forms are looked up in the map, and any other input is returned
 * unchanged.
 */
package app.markdown;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class HtmlEntities {
    public static final HashMap NAMED_ENTITIES;

    static {
        HashMap hashMap = new HashMap<>();
        // If the resource is absent the stream is null, the InputStreamReader constructor throws,
        // and class initialization fails.
        InputStream resourceAsStream = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.txt");
        Charset charset = StandardCharsets.UTF_8;
        try {
            // Each non-empty line has the form name=replacement.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(resourceAsStream, charset))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.length() != 0) {
                        // Only the first '=' splits the line, so a replacement may itself contain
                        // '='.
                        int indexOf = readLine.indexOf("=");
                        hashMap.put(readLine.substring(0, indexOf), readLine.substring(indexOf + 1));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }
        // Added after the file is read, so it replaces any NewLine entry loaded from the file.
        hashMap.put("NewLine", "\n");
        NAMED_ENTITIES = hashMap;
    }

    public static String unescapeEntity(String entityContent) {
        // Input without both the leading '&' and the trailing ';' falls through and is returned as
        // given.
        if (entityContent.startsWith("&") && entityContent.endsWith(";")) {
            String substring = entityContent.substring(1, entityContent.length() - 1);
            if (substring.startsWith("#")) {
                substring = substring.substring(1);
                int radix = 10;
                // For example "&#x41;" parses "41" in base 16 as 65 and returns "A".
                if (substring.startsWith("x") || substring.startsWith("X")) {
                    substring = substring.substring(1);
                    radix = 16;
                }
                try {
                    int parseInt = Integer.parseInt(substring, radix);
                    // Zero maps to U+FFFD. So do unparseable digits and code points that
                    // Character.toChars rejects, such as "&#1114112;", because both raise
                    // IllegalArgumentException.
                    if (parseInt != 0) {
                        return new String(Character.toChars(parseInt));
                    }
                    return "\uFFFD";
                } catch (IllegalArgumentException e) {
                    return "\uFFFD";
                }
            }
            // The lookup is case-sensitive. An unknown name returns the whole original reference,
            // ampersand and semicolon included.
            final String str = (String) NAMED_ENTITIES.get(substring);
            if (str != null) {
                return str;
            }
        }
        return entityContent;
    }
}
