package com.ixtatia.payment.berthapaysdk.config.model

/** Whether the user fuels as a private customer or for a business fleet. */
enum class FuelUserType {
    B2C,
    B2B,
}
