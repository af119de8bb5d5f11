/*
 * Vehicle details in which every field, odometer included, is an optional string defaulting to
 * null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class Vehicle(val vin: String? = null,
                   val year: String? = null,
                   val make: String? = null,
                   val model: String? = null,
                   val odometer: String? = null, )
