package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import java.io.Serializable

/**
 * Data class for UI model used for displaying opening hours
 *
 * @param from opening time
 * @param to closing time
 * @param dayOfWeek day the times apply to
 * @param closed whether the parking spot is closed on that day
 */
data class ParkingSpotOpeningTimeData(val from: String?,
                                      val to: String?,
                                      val dayOfWeek: Day,
                                      val closed:Boolean = false): Serializable
