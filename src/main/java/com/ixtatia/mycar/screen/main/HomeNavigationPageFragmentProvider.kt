package com.ixtatia.mycar.screen.main

import androidx.fragment.app.Fragment

/**
 * Makes the content fragment of MainActivity: the page with the home, vehicle, map and store tabs.
 */
class HomeNavigationPageFragmentProvider {

    fun newInstance(): Fragment = HomeNavigationPageFragment.newInstance()
}
