package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

/**
 * This class contains data related to tariff information provider.
 * @param detailtext details text for tariff information
 * @param orderingfee ordering fee for the tariff.
 * @param transactionfee  transaction fee for the tariff.
 */

data class Tariffinfo(@SerializedName("detailtext") val detailtext: String,
                     @SerializedName("orderingfee") val orderingfee: String,
                     @SerializedName("transactionfee")val transactionfee: String)
