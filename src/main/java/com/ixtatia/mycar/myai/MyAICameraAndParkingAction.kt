/*
 * Serializable camera and parking action wrapping one optional setting, null by default.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAICameraAndParkingAction(
    val setting: MyAICameraAndParkingSetting? = null
)
