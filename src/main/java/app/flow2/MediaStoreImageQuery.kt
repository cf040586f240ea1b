/*
 * Reads the newest images from the MediaStore image collection and turns each cursor row into a
 * MediaContentImage. query() does blocking I/O through the repository's context and the shared
 * contentUri. The updater classes call it inside withContext on the repository's dispatcher and
 * store the list in imagesState.
 */
package app.flow2

import android.content.ContentUris
import android.provider.MediaStore
import app.models.MediaContentImage

private const val LIMIT = 6

/**
 * 查询系统图库最新 [LIMIT] (6) 张图片
 * 按 DATE_ADDED 降序
 * 需要 ContentUris.withAppendedId 拼接完整 URI
 */
class MediaStoreImageQuery(
    private val repository: MediaStoreRepository
) {
    fun query(): List<MediaContentImage> {
        val results = mutableListOf<MediaContentImage>()

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        // A null selection matches all images; if query returns null, use is skipped and the empty
        // list is returned.
        repository.context.contentResolver.query(
            MediaStoreRepository.contentUri,
            projection,
            null, null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)

            var count = 0
            // moveToNext runs before the count check. With 10 rows, rows 1 to 6 are added and the
            // loop ends once count reaches 6; with 3 rows, all 3 are added.
            while (cursor.moveToNext() && count < LIMIT) {
                val id = cursor.getLong(idColumn)
                // Appending the row id to the collection URI gives a per-image URI, stored as
                // imageUrl; mediaId holds the same id as a decimal string.
                val contentUri = ContentUris.withAppendedId(MediaStoreRepository.contentUri, id)

                results.add(
                    MediaContentImage(
                        originalImgHeight = cursor.getLong(heightColumn),
                        originalImgWidth = cursor.getLong(widthColumn),
                        mediaId = id.toString(),
                        imageUrl = contentUri.toString()
                    )
                )
                count++
            }
        }

        return results
    }
}
