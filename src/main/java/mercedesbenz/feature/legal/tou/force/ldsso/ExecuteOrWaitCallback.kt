package mercedesbenz.feature.legal.tou.force.ldsso

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

import mercedesbenz.feature.legal.tou.force.interactor.ForceAgreementsInteractor.Callback
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements

/**
 * Forwards the interactor's loading callbacks to the view model. Progress is hidden before either
 * the action runs or the error is reported.
 */
internal class ExecuteOrWaitCallback(
    private val model: ForceLdssoAgreementsViewModel,
    private val action: (LdssoUserAgreements) -> Unit
) : Callback {

    override fun onLoadingAgreements() {
        model.onLoading()
    }

    override fun onAgreementsLoaded(agreements: LdssoUserAgreements) {
        model.onLoadingFinished()
        action(agreements)
    }

    override fun onAgreementsLoadingFailed(error: ResponseError<out RequestError>?) {
        model.onLoadingFinished()
        model.onDefaultError(error)
    }
}
