package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * The app products of the vehicle, per service.
 */
data class AppProductList(@SerializedName("service") val service: List<Service>?) {

    data class Service(@SerializedName("products") val products: List<AppProduct>?)
}
