/*
 * Describes one software update for the wrapper layer.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import java.util.Date

/**
 * title, description and status have no defaults and must be passed, though status may be null.
 * The other fields default to null when omitted, and durationInMinutes is filled from the domain
 * item's duration.
 */
data class VehicleSoftwareUpdateItem(val title:String,
                                     val description: String,
                                     val updateDate:Date?=null,
                                     val status: VehicleSoftwareUpdateStatus?,
                                     val termsOfUse:String?=null,
                                     val installed:Boolean?=null,
                                     val remoteUpdateStart: VehicleSoftwareUpdateStartableItem?=null,
                                     val durationInMinutes:Int?=null)
