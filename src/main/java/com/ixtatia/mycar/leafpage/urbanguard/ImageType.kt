/*
 * Sorts monitoring images into recent interior, recent exterior, or downloaded.
 */
package com.ixtatia.mycar.leafpage.urbanguard

enum class ImageType {
    RECENT_INTERIOR,
    RECENT_EXTERIOR,
    DOWNLOADED
}
