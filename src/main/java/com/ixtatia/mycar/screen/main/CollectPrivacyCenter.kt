package com.ixtatia.mycar.screen.main

import com.ixtatia.mycar.app.PrivacyCenterProviderImpl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedes.privacycenter.PrivacyCenter

/**
 * The privacy center follows the app family's stage, which the user may have changed (at the login) since the
 * privacy center was set up; it reconnects only when the stage differs.
 */
internal fun MainActivity.collectPrivacyCenter() {
    PrivacyCenter.updateStage(with(PrivacyCenterProviderImpl) { AppFamilyRepo.selectedStage().mapToPrivacyCenterStage() })
}
