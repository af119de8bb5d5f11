package com.ixtatia.mbappfamily.biometric.auth

import android.app.Application

/**
 * The biometric confirmation of an app that signs in through the web login: the same prompt as
 * the native sign-in's.
 */
class PrivateWebAppFamilyBiometrics(application: Application) : PrivateAppFamilyBiometrics(application)
