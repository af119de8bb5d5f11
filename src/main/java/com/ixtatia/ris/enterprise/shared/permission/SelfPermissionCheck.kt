package com.ixtatia.ris.enterprise.shared.permission

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Asks the platform whether this app holds a runtime permission (the permission checkers get it
 * from Koin, so that they do not call the platform themselves).
 */
class SelfPermissionCheck {

    /** [android.content.pm.PackageManager.PERMISSION_GRANTED] or `PERMISSION_DENIED`. */
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
