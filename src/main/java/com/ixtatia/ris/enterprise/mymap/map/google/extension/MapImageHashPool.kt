/*
 * Caches BitmapDescriptors by an integer hash, so markers showing the same bitmap reuse one
 * descriptor. getImage adds entries, and nothing here ever removes them.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.extension

import android.graphics.Bitmap
import androidx.collection.SparseArrayCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object MapImageHashPool {

    private val map = SparseArrayCompat<BitmapDescriptor>()

    @Suppress("DEPRECATION")
    fun getImage(bitmap: Bitmap, hash: Int?): BitmapDescriptor {
        // A null hash bypasses the cache, so that bitmap gets a fresh descriptor on every call. A
        // cached hash wins even if the passed bitmap differs.
        if (hash != null) {
            val image = map.get(hash)
            if (image != null) {
                return image
            }
        }
        return createImage(bitmap, hash)
    }

    private fun createImage(bitmap: Bitmap, hash: Int?): BitmapDescriptor {
        @Suppress("DEPRECATION")
        val image = BitmapDescriptorFactory.fromBitmap(bitmap)
        if (hash != null) {
            map.put(hash, image)
        }
        return image
    }
}
