package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * The ids of the app products to install or remove.
 */
data class ProductParam(@SerializedName("products") val products: List<String>)
