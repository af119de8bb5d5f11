package com.ixtatia.mbappfamily.biometric.auth

import android.app.Application

/**
 * The biometric confirmation of the apps that share one sign-in ([sharedUserId], SSO): the same
 * prompt as the native sign-in's.
 */
class SharedAppFamilyBiometrics(
    application: Application,
    val sharedUserId: String
) : PrivateAppFamilyBiometrics(application)
