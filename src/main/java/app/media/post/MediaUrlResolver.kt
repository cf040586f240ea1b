/*
 * baseUri rereads the assets.url system property on every access, falling back to a default.
 */
package app.media.post

import java.net.URI

/** Where generated media lives: the relative paths the servers send resolve against [baseUri]. */
object MediaUrlResolver {
    val baseUri: URI get() = URI(System.getProperty("assets.url", "https://assets.example/"))
}
