package com.ixtatia.mbmobilesdk.service.familyapps.domain.model

/**
 * A link into a family app, offered for the vehicles in [vehicles]; the link is
 * `scheme://host?parameters`.
 */
data class DeepLink(
    val id: String,
    val title: String,
    val scheme: String,
    val host: String?,
    val iconUrl: String?,
    val vehicles: List<String>,
    val parameters: Map<String, String>
)
