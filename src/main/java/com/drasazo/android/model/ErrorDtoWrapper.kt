package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

/** The payment service's error response: its list of errors. */
internal data class ErrorDtoWrapper(@SerializedName("errors") val errors: Array<ErrorDto>?)
