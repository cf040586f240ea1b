/*
 * Holds a list of items and searches a tree of source info for a target, descending through nested
 * nodes and comparing leaves with target.
 */
package compose.trace

import runtime.LeafSourceInfo
import runtime.SharedLinksRepoFactoryCompanion

abstract class SourceInfoSearch {
    @JvmField
    val items = ArrayList<Any?>()

    constructor(vararg sources: Any?) {
        for (source in sources) {
            items.add(source)
        }
    }

    constructor()

    /**
     * Searches depth-first and returns true at the first leaf equal to target, or the first nested
     * subtree that matches. A node with no children also counts as a match, and any other child
     * type throws.
     */
    open fun hasMatchingSource(info: SharedLinksRepoFactoryCompanion, target: Any?): Boolean {
        val children = info.children
            ?: return true
        for (child in children) {
            when (child) {
                is LeafSourceInfo -> {
                    if (child == target) {
                        return true
                    }
                } is SharedLinksRepoFactoryCompanion -> {
                    if (hasMatchingSource(child, target)) {
                        return true
                    }
                }
                else -> {
                    throw IllegalStateException(("Unexpected child source info " + child).toString())
                }
            }
        }
        return false
    }

    @Synchronized
    open fun snapshot(): ArrayList<Any?> {
        return ArrayList(items)
    }

    open fun visitSource(info: SharedLinksRepoFactoryCompanion, target: Any?) {
        // Do nothing
    }
}
