package com.ixtatia.mbappfamily.push.model

import java.io.Serializable

/**
 * A push message of the app family: its texts, the link it opens (a web URL or the app's own deep
 * link reference) and its category.
 */
data class PushData(
    val title: String?,
    val body: String?,
    val url: String?,
    val category: String?,
    val deepLinkReference: String?,
) : Serializable
