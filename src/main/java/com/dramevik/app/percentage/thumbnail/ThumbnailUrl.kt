/*
 * Fetches a pasted link's thumbnail in two blocking HTTP calls: an oEmbed JSON lookup, then a
 * download of its thumbnail_url, decoded to a bitmap.
 */
package com.dramevik.app.percentage.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder

/**
 * A pasted video link.
 */
class ThumbnailUrl(val link: String)

/**
 * Looks the link up on the site's oEmbed endpoint (the "oembed.url" setting), then downloads and
 * decodes the thumbnail_url it answers. A network failure throws.
 */
fun ThumbnailUrlCoroutine(thumbnail: ThumbnailUrl): Bitmap? {
    val endpoint = System.getProperty("oembed.url", "https://www.tiktok.com/oembed")
    /**
     * Encoding keeps characters such as & or ? inside the link from splitting the query.
     */
    val answer = URL(endpoint + "?url=" + URLEncoder.encode(thumbnail.link, "UTF-8")).readText()
    val imageUrl = JSONObject(answer).getString("thumbnail_url")
    return URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
}
