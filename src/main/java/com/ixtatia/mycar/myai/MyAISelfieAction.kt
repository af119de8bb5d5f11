/*
 * Serializable selfie request; both fields are optional and default to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISelfieAction(
    val selfieOption: MyAISelfieOption? = null,
    val stayInApp: Boolean? = null
)
