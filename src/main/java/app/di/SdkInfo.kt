/*
 * An empty singleton whose DEFAULT simply returns the object itself.
 */
package app.di

/** The platform facts handed to the session store and the data gateway client; no caller reads a member yet. */
object SdkInfo {
    val DEFAULT: SdkInfo get() = this
}
