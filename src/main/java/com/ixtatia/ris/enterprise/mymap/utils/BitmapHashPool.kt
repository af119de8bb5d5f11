package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.SparseArrayCompat

class BitmapHashPool<T : Any>(
    private val bitmapCreator: BitmapCreator<T>,
    private val context: Context,
) {
    private val map = SparseArrayCompat<Bitmap>()

    /**
     * Each key gets one bitmap, which is never evicted. A hash passed in by the caller replaces
     * getHash, so data that shares that hash shares one bitmap.
     */
    fun getBitmapFor(dataClass: T, hash: Int? = null): Bitmap {
        val dataClassHash = hash ?: getHash(dataClass)
        val bitmap = map[dataClassHash]
        return if (bitmap == null) {
            val new = bitmapCreator.createWith(dataClass)
            map.put(dataClassHash, new)
            new
        } else {
            bitmap
        }
    }

    // The UI mode is part of the key so day and night bitmaps are cached separately
    fun getHash(dataClass: T) = dataClass.hashCode() + context.resources.configuration.uiMode
}
