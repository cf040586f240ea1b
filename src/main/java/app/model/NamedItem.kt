/*
 * Base for items with a name and a nullable flag, whose toString always returns the name.
 */
package app.model

abstract class NamedItem(val name: String, val nullable: Boolean) {

    var index: Long = -1L
    var parent: ContentContext? = null

    abstract fun computeWeight(): Long

    final override fun toString(): String = name
}
