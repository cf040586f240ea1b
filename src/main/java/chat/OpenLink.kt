/*
 * Link action asking to open the given link string.
 */
package chat

data class OpenLink(val link: String) : LinkAction
