/*
 * Bundles an Intent with a camera Uri in one data value.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Intent
import android.net.Uri

data class ChooserIntent(
    val cameraUri : Uri,
    val intent: Intent
)
