/*
 * Gson-mapped pair of an app id and its current status.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so JSON missing either key yields null there.
 */
data class AppProductData(@SerializedName("appId") val appId: String?,
                          @SerializedName("appCurrentStatus") val appCurrentStatus: String?)
