package com.ixtatia.mbreachmekit.data.cache

import android.content.Context
import java.io.File

internal object CacheUtils {
    /**
     * The folder of the kit's temporary (decrypted) files in the app's cache.
     */
    fun getTempDir(context: Context): File = File(context.cacheDir, InboxCache.TEMP_DIRECTORY)
}
