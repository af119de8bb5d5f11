package com.drasazo.android.model

import java.io.Serializable

/** The init token (a JWT) that the integrator's backend gets for the user from the payment service. */
data class Token(val value: String) : Serializable
