package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * A screen of the map, known by its tag, and whether it is shown now.
 */
open class MapScreen(val tag: String) {

    var isScreenShown: Boolean = false
}
