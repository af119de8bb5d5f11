package com.ixtatia.payment.berthapaysdk.fueling

/**
 * Value class for user access tokens
 */
@JvmInline
public value class UserAccessToken(public val value: String)
