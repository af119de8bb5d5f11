package com.ixtatia.mbappfamily.app

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import java.util.Locale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.toSystemLocale as sdkToSystemLocale

/** The user's locale as the system's [Locale] (language and country). */
fun UserLocale.toSystemLocale(): Locale = sdkToSystemLocale()
