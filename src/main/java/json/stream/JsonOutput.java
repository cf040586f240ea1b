/*
 * Output sink through which JSON writing emits single characters, text, longs and names.
 */
package json.stream;

public interface JsonOutput {

    JsonOutputCompanion Companion = JsonOutputCompanion.instance;

    void writeChar(char c);

    void writeText(String str);

    void writeLong(long j);

    void writeName(String str);

}
