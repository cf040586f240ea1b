/*
 * Builds one shared d_2 around EmptyItemContent.INSTANCE once, at class load.
 */
package app.chat.ui;

import x3.d_2;

public abstract class SharedDefaults {
  static {
    defaultConfig = new d_2(498657474, EmptyItemContent.INSTANCE, false);
  }

  public static final d_2 defaultConfig;

}
