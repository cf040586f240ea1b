package com.x.json.media

/** The error details of a failed media processing (MediaProcessingInfo.Failed). Its fields are not known from the code. */
class MediaProcessingErrorInfo
