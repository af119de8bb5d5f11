/*
 * Extends the shared TAN verification view model with screen-specific texts and a change action
 * for the service activation wizard. TAN request, verification, timer and error handling are
 * passed straight to the base class. This class only exposes the optional texts as LiveData for
 * binding and forwards the change click to the coordinator.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification

import androidx.lifecycle.MutableLiveData
import mercedesbenz.feature.common.business.CountDownTimer
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.login.tan.TanVerificationViewModel
import mercedesbenz.feature.common.login.tan.interactor.RequestTanInteractor
import mercedesbenz.feature.common.login.tan.interactor.TanVerificationInteractor
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.TanVerificationCoordinator

internal class LightTanVerificationViewModel(
    title: String?,
    description: String?,
    subject: String?,
    changeTextButton: String?,
    isRegistration: Boolean,
    user: LoginUser,
    requestTanInteractor: RequestTanInteractor,
    tanVerificationInteractor: TanVerificationInteractor,
    countDownTimer: CountDownTimer,
    stringProvider: StringProvider,
    errorMessageProvider: ErrorMessageProvider,
    private val coordinator: TanVerificationCoordinator,
) : TanVerificationViewModel(
    isRegistration,
    user,
    requestTanInteractor,
    tanVerificationInteractor,
    countDownTimer,
    stringProvider,
    errorMessageProvider,
) {
    val titleText = MutableLiveData(title)
    /**
     * Visibility flags are computed once from the constructor arguments; later writes to titleText
     * or descriptionText do not update them.
     */
    val titleVisible = MutableLiveData(title != null)

    val descriptionText = MutableLiveData(description)
    val descriptionVisible = MutableLiveData(description != null)

    /**
     * The subject and change texts have no visibility flag and may hold null.
     */
    val subjectText = MutableLiveData(subject)

    val changeText = MutableLiveData(changeTextButton)

    /**
     * Delegates to the coordinator's onChangeSubject; the view model keeps no state for this
     * action.
     */
    fun onChangeClicked() {
        coordinator.onChangeSubject()
    }
}
