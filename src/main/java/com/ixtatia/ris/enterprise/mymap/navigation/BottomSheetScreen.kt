package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * A map screen shown in the bottom sheet.
 */
open class BottomSheetScreen(tag: String) : MapScreen(tag)
