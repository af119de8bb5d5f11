package com.ixtatia.payment.berthapaysdk.di

import okhttp3.Interceptor

/**
 * Contains data that is unique to the client application using this SDK.
 *
 * @param country Country of the client app (ISO 3166 code).
 * @param name Client app name to be displayed in the "User-Agent" request header.
 * @param version Client app version name to be displayed in the "User-Agent" request header.
 * @param build Client app build version to be displayed in the "User-Agent" request header.
 * @param environment Environment of the client app (production or staging).
 */
data class Client(
  val country: String,
  val name: String,
  val version: String,
  val build: String,
  val environment: Environment,
  val b2bApiSecret: String = "",
  val interceptor: Interceptor? = null
)
