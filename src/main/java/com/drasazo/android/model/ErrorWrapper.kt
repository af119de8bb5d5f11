package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

/** The error that the card web form hands back: the service's error response. */
internal data class ErrorWrapper(@SerializedName("error") val errorDto: ErrorDtoWrapper?)
