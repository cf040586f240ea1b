/*
 * Holds one page of image history items plus an optional next-page cursor.
 */
package app.conversations

import app.history.ImageItem

data class LoadHistoryResponse(val items: ArrayList<ImageItem>, val cursor: String?) {

}
