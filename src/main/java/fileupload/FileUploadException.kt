package fileupload

/** A file the upload refused before sending it (over the size limit). */
class FileUploadException(message: String, cause: Throwable?) : Exception(message, cause)
