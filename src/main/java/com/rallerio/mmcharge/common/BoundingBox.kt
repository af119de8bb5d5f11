package com.rallerio.mmcharge.common

/**
 * A map area by its top-left and bottom-right corners, in that order.
 */
data class BoundingBox(val coordinates: List<Coordinate2D>)
