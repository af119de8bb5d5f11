package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * The error body of the app configurator backend.
 */
data class AppConfiguratorError(@SerializedName("message") val message: String?)
