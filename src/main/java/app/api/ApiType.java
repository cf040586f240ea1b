/*
 * Sixteen constants with no data or behaviour; only their names and ordinals distinguish them.
 */
package app.api;

/**
 * The enum over which app/data/request/ApiTypeSwitchMap.java is javac's switch map: its table stores ordinals 0 to 15, so
 * sixteen constants. No line of the tree names them.
 */
public enum ApiType {
    /**
     * TYPE_n has ordinal n.
     */
    TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7,
    TYPE_8, TYPE_9, TYPE_10, TYPE_11, TYPE_12, TYPE_13, TYPE_14, TYPE_15
}
