package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of this app (e.g. to grant a permission that was denied for good). */
fun Context.openAppDetailsActivity() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

@JvmName("openAppDetailsActivityOf")
fun openAppDetailsActivity(context: Context) = context.openAppDetailsActivity()
