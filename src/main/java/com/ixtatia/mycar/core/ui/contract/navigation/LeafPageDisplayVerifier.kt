package com.ixtatia.mycar.core.ui.contract.navigation

/**
 * Tells whether a leaf page with one of the given tracking names is on screen.
 */
interface LeafPageDisplayVerifier {
    fun isAnyBeingDisplayed(leafPageNames: List<String>): Boolean
}
