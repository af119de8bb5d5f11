package com.ixtatia.ris.enterprise.mymap.utils

import android.graphics.Bitmap

/**
 * Draws the map marker bitmap for one kind of icon data; BitmapHashPool keeps one per hash.
 */
abstract class BitmapCreator<T : Any> {

    abstract fun createWith(dataClass: T): Bitmap
}
