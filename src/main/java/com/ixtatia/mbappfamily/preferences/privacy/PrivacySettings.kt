package com.ixtatia.mbappfamily.preferences.privacy

import com.ixtatia.mbmobilesdk.preferences.Preference

/** Whether the user accepted the agreements the app requires at start. */
interface PrivacySettings {
    val requiredConsentApproved: Preference<Boolean>
}
