/*
 * Declares the User-Agent header name as a file-private constant.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api

private const val USER_AGENT = "User-Agent"
