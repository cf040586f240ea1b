package json.writer;

public abstract class JsonEscapes extends JsonWriterBase {
   // Escape sequences for characters below 128 that must be escaped inside JSON strings
   public static final String[] ESCAPES = new String[128];

   static {
      for (int i = 0; i <= 31; i++) {
         ESCAPES[i] = String.format("\\u%04x", i);
      }
      ESCAPES[34] = "\\\"";
      ESCAPES[92] = "\\\\";
      ESCAPES[9] = "\\t";
      ESCAPES[8] = "\\b";
      ESCAPES[10] = "\\n";
      ESCAPES[13] = "\\r";
      ESCAPES[12] = "\\f";
   }
}
