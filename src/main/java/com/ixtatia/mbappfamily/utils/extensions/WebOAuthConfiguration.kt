package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbappfamily.app.configuration.WebOAuthConfiguration
import mercedesbenz.data.common.configuration.Endpoint

/** The web login client configured for the endpoint's region and stage, or null. */
fun List<WebOAuthConfiguration>.findByEndpoint(endpoint: Endpoint): WebOAuthConfiguration? =
    firstOrNull { it.region == endpoint.region && it.stage == endpoint.stage }
