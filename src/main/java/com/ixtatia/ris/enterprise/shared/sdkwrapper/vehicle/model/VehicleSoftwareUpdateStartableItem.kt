/*
 * Holds an optional startable flag and package id for an update's remote start.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

data class VehicleSoftwareUpdateStartableItem(val startable: Boolean?=null,
                                              val packageId:String?=null)
