/*
 * Serializable snapshot of an active call, where every field is nullable and defaults to null, so
 * keys missing from the input decode as absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIActiveCallContext(
    @Serializable(with = MyAICallTypeSerializer::class)
    val callType: MyAICallType? = null,
    @Serializable(with = MyAICallDirectionSerializer::class)
    val callDirection: MyAICallDirection? = null,
    val phoneNumber: String? = null,
)
