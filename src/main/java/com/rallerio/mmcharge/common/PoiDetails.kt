package com.rallerio.mmcharge.common

/**
 * What a point of interest is, beyond its place.
 */
interface PoiDetails
