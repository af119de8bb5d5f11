/*
 * Pairs a required opcode with an optional comment that defaults to null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class ServiceRequest(
        val opcode: String,
        val comment: String? = null
)
