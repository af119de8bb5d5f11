/*
 * One service entry with a nullable name, opcode, numeric and formatted price, comment and
 * category.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class Service(
    val serviceName: String?,
    val serviceDescription: String?,
    val opcode: String?,
    val price: Double?,
    val priceFormatted: String?,
    val comment: String?,
    val serviceCategoryId: String?,
    val serviceCategoryName: String?,
    @SerializedName("package")
    val isPackage: Boolean,
)
