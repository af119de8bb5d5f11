/*
 * Sets the player's media item from an android.resource URI whose path is the given resource id.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

fun Player.setMediaItemFromResource(resourceId: Int) {
    val uri = Uri.Builder()
        .scheme("android.resource")
        .path(resourceId.toString())
        .build()
    setMediaItem(MediaItem.fromUri(uri))
}
