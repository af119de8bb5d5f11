/*
 * Wraps an integration id string so it can be passed as a Serializable.
 */
package com.drasazo.android

import java.io.Serializable

data class IntegrationId(val id: String) : Serializable
