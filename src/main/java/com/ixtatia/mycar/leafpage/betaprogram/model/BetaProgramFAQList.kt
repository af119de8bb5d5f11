/*
 * One FAQ section whose JSON "app_key" becomes section, along with its title and FAQ items.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class BetaProgramFAQList(
    @SerializedName("app_key")
    val section: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("faqs")
    var faqs: List<BetaProgramFAQItem>? = emptyList()
)
