/*
 * Gives the shared leaf-page code a single place to read the drawable resource id of the logo.
 */
package com.ixtatia.mycar.screen.leafpage.shared

import com.ixtatia.mycar.R

object UrbanGuardProvider {

    val logo = R.drawable.ic_urbanguardlogo

}
