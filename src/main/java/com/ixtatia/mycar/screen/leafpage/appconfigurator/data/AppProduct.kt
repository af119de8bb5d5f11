package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * An app that can be installed on the vehicle's head unit; status is INSTALLED, UNINSTALL, INSTALLING or
 * UNINSTALLING.
 */
data class AppProduct(@SerializedName("id") val id: String?,
                      @SerializedName("name") val name: String?,
                      @SerializedName("icon") val icon: String?,
                      @SerializedName("shortDescription") val shortDescription: String?,
                      @SerializedName("descriptions") val descriptions: List<AppProductDescription>?,
                      @SerializedName("media") val media: List<AppProductMedia>?,
                      @SerializedName("status") var status: String?,
                      @SerializedName("preInstalled") val preInstalled: Boolean?)
