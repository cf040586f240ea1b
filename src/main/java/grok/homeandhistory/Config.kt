/*
 * Page configurations for the pager; History is a single serializable object.
 */
package grok.homeandhistory

import kotlinx.serialization.Serializable

/** The home-and-history pager's pages: the history list ([History]) and the home page ([Home]). */
sealed interface Config

@Serializable
data object History : Config
