/*
 * An exception with a required string errorCode; errorMessage becomes the exception message.
 */
package com.ixtatia.mycar.usfeature.history.repository

data class PhoneNotValid(
    val errorCode: String,
    val errorMessage: String? = null
) : Exception(errorMessage)
