package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * A map screen that handles the back press itself; true when it did.
 */
interface FragmentBackPressHandler {

    fun onBackPressed(): Boolean
}
