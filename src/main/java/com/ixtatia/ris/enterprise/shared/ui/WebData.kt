package com.ixtatia.ris.enterprise.shared.ui

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * Serializable so it can travel through Java serialization. Gson maps the JSON "header" key to
 * headers.
 */
data class WebData(
    @SerializedName("url")
    val url: String,
    @SerializedName("header")
    val headers: HashMap<String, String>? = null
) : Serializable
