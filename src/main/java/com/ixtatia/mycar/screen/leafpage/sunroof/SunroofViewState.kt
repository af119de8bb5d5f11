/*
 * Holds the sunroof page's view data, currently only the rain sensor status.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mycar.screen.shared.model.RainSensorStatus

data class SunroofViewState(val rainSensorStatus: RainSensorStatus? = null)
