/*
 * Closed set of info-card states whose only case is Hidden.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

sealed class SohInfoCardState {

    data object Hidden : SohInfoCardState()

}
