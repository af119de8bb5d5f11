package com.ixtatia.mbappfamily.menu

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * A host that starts screens which may log the user out (the profile) through a launcher whose
 * RESULT_OK it reads as the logout; null when it has none.
 */
interface LogoutReceiverActivityLauncherProvider {
    val logoutReceiverActivityLauncher: ActivityResultLauncher<Intent>?
}
