/*
 * Serializable active-call details; each field defaults to null, so serialized input may omit any
 * of them.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIActiveCallAction(
    @Serializable(with = MyAICallTypeSerializer::class)
    val callType: MyAICallType? = null,
    @Serializable(with = MyAICallDirectionSerializer::class)
    val callDirection: MyAICallDirection? = null,
    val phoneNumber: String? = null,
    val deviceID: Int? = null
)
