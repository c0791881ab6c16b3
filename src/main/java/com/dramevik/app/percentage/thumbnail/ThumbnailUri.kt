/*
 * Turns a picked video's content URI into one frame bitmap via MediaMetadataRetriever, and frees
 * the retriever whatever happens.
 */
package com.dramevik.app.percentage.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * A video picked from the device, read through the context's content resolver.
 */
class ThumbnailUri(val context: Context, val uri: Uri)

/**
 * A frame of the picked video, or null when the video has none to give.
 */
fun ThumbnailUriCoroutine(thumbnail: ThumbnailUri): Bitmap? {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(thumbnail.context, thumbnail.uri)
        return retriever.frameAtTime
    } finally {
        // finally runs even when setDataSource throws on an unreadable URI, so the exception still
        // reaches the caller, after the release.
        retriever.release()
    }
}
