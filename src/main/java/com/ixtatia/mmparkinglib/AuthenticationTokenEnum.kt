package com.ixtatia.mmparkinglib

/**
 * The token that a request is authorised with.
 */
sealed class AuthenticationTokenEnum {
    data class CiamAccess(val token: String) : AuthenticationTokenEnum()
}
