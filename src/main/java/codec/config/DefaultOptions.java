/*
 * Builds one shared BufferOptions and one shared CharsetOptions at class load. Each is set to the
 * same values its constructor already gives, so both equal freshly constructed instances.
 */
package codec.config;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public abstract class DefaultOptions {


  public DefaultOptions() {
  }

  static {
    Charset.forName("UTF-8");

    final BufferOptions bf = new BufferOptions();
    bf.minBufferSize = 0x200;
    bf.readBufferSize = 0x2000;
    bf.writeBufferSize = 0x2000;
    bf.enabled = true;
    defaultBufferOptions = bf;

    final CharsetOptions cd = new CharsetOptions();
    cd.malformedInputAction = CodingErrorAction.REPLACE;
    cd.unmappableAction = CodingErrorAction.REPLACE;
    cd.maxLength = Integer.MAX_VALUE;
    cd.inputBufferSize = 0x2000;
    cd.outputBufferSize = 0x2000;
    defaultCodecOptions = cd;
}

  /**
   * These references are final, but the fields behind them are public and mutable, so any change
   * is seen by every user.
   */
  public static final BufferOptions defaultBufferOptions;
  public static final CharsetOptions defaultCodecOptions;
  
  
  
  }
