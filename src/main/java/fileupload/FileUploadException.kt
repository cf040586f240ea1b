package fileupload

/** A file the upload refused before sending it (over the size limit): AttachmentUploader reports it as "File too large or not supported". */
class FileUploadException(message: String, cause: Throwable?) : IllegalArgumentException(message, cause)
