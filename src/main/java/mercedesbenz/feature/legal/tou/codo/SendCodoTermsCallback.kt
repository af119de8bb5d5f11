package mercedesbenz.feature.legal.tou.codo

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractor

/**
 * Hands the outcome of sending the CODO choices to the screen's view model: the update event on
 * success, an error (with a reload where the backend asks for one), and the end of loading.
 */
internal class SendCodoTermsCallback(
    private val viewModel: CodoAgreementsViewModel
) : CodoAgreementsInteractor.SendAgreementsCallback {

    override fun onSuccess() {
        viewModel.updateEvent.sendEvent(viewModel.codoAgreementsInteractor.mandatoryAgreementsAccepted)
    }

    override fun onReloadRequired(error: ResponseError<RequestError>) {
        viewModel.errorAndReloadEvent.sendEvent(viewModel.errorMessageProvider.defaultErrorMessage(error))
    }

    override fun onUnknownError(error: ResponseError<RequestError>) {
        viewModel.errorEvent.sendEvent(viewModel.errorMessageProvider.defaultErrorMessage(error))
    }

    override fun onFinish() {
        viewModel.onLoadingFinished()
        viewModel.enableAll()
    }
}
