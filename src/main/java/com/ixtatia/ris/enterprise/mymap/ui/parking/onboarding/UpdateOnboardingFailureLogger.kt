/*
 * Function object that takes a throwable and logs it at error level with a fixed message.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.mbloggerkit.MBLoggerKit

 object UpdateOnboardingFailureLogger: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        MBLoggerKit.e("Failed to get user details", throwable = throwable)
    }
}
