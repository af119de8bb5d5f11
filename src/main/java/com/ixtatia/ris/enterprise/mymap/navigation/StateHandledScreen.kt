package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * A map screen whose shown and hidden state the screen state handler keeps.
 */
interface StateHandledScreen {

    fun onScreenShown()

    fun onScreenHidden()

    fun getScreenDetails(): MapScreen
}
