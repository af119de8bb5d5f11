package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context

/**
 * Maps the map screen's states to texts through the given context. The core module provides it; no member of it
 * is called in this version of the map.
 */
class MapViewMapper(private val context: Context)
