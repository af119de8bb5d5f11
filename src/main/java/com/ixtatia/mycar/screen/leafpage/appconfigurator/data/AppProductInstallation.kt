package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * The answer to an install or remove request: the products and their new state.
 */
data class AppProductInstallation(@SerializedName("products") val products: List<AppProductData>?)
