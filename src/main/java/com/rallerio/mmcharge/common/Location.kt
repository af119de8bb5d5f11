/*
 * A place that wraps one coordinate, used for positions of stations and points of interest.
 */
package com.rallerio.mmcharge.common

data class Location(val coordinate: Coordinate2D)
