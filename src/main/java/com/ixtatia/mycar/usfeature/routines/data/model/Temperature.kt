/*
 * One named temperature given in whole degrees Fahrenheit and Celsius.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class Temperature(
    val typeName: String,
    val temperatureInFahrenheit: Int,
    val temperatureInCelsius: Int
)
