package com.ixtatia.mycar.usfeature.scheduling.model

/**
 * Model for carrying contact details
 */
data class ContactDetails(
    val phone: String,
    val email: String
)
