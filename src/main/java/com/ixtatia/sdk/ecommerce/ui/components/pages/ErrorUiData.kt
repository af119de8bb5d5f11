/*
 * Describes one error screen: icon, string keys, button visibility, an optional link-out action
 * and an optional rate-limit countdown.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import java.time.Duration

internal data class ErrorUiData(
    val icon: Int,
    val titleKey: String,
    val descriptionKey: String,
    val buttonTextKey: String,
    val showButton: Boolean,
    val linkOutButton: Boolean = false,
    val rateLimitTimeLeft: Duration? = null,
    val buttonAction: () -> Unit,
    val linkoutAction: () -> Unit = {},
)
