/*
 * Gson-mapped title and text of an app product's description; either may be null.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

data class AppProductDescription(@SerializedName("title") val title: String?,
                                 @SerializedName("text") val text: String?)
