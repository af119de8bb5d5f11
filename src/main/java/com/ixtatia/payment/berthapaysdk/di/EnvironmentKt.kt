package com.ixtatia.payment.berthapaysdk.di

private const val QA_URL = "https://uat.qa-service.example/"
private const val PROD_URL = "https://api.prod-service.example/"

/** The fuel-and-pay backend's base URL for runs and tests on this machine; null keeps the environment's host. */
object FuelApiBaseUrl {
    @JvmStatic
    var override: String? = null
}

/** The backend's base URL of the environment (Mock shares the QA host). */
fun Environment.apiEnvironment(): String =
    FuelApiBaseUrl.override ?: when (this) {
        Environment.Prod -> PROD_URL
        Environment.Mock, Environment.QA -> QA_URL
    }

/** The value of `client_environment` in the user agent. */
fun Environment.toClientEnvironment(): String = toString()
