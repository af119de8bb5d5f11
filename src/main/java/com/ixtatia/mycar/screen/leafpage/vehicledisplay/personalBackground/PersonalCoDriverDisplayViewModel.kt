/*
 * Drives a screen where the user crops, overlays, uploads, replaces or deletes a personal
 * background image for the co-driver display, and where onboarding and legal notices appear on
 * first use. Loading goes through the base class's retrieveSettings with a loader for the
 * background images, and getViewState then turns currentSettings into a view state. The upload
 * path runs from navigateToImageCropDialog to onImageSelected, then applyOverlay, compression and
 * a local save, then uploadImage, and ends in handleUploadSuccess or handleUploadFailure. Image
 * actions set viewState directly and reload settings when they finish. Errors become popups on
 * commandQueue, and their buttons call back into uploadImage, deleteImage or getSettings.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.repository.PersonalCoDriverSettingsRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.InfoAlertButton
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.PersonalCoDriverDisplayPatch
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch

class PersonalCoDriverDisplayViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: PersonalCoDriverDisplayViewMapper,
    featureChecker: FeatureVisibilityChecker,
    private val personalCoDriverSettingsRepository: PersonalCoDriverSettingsRepository,
    val showOnBoardingEvent: MutableLiveEvent<Unit>,
    val showLegalInfoEvent: MutableLiveEvent<Unit>,
    private val overlayHelper: OverlayHelper,
    private val bitmapHelper: BitmapHelper,
    viewState: MutableLiveData<PersonalCoDriverDisplayViewState> = MutableLiveData()
) : BaseRcpDialogViewModel<PersonalCoDriverDisplaySetting,
    PersonalCoDriverDisplayPatch, PersonalCoDriverDisplayViewState>(
    myCarProvider,
    viewMapper,
    featureChecker,
    viewState
) {

    /**
     * It is a var because init overwrites it with the status-line feature flag.
     */
    override var shouldShowStatusLine = false
    override val shouldShowSaveButtons = false

    /**
     * A new empty patch is built on each read; saving is not used here, since the save buttons are
     * hidden and onSaveSettingsClicked does nothing.
     */
    override val patch: PersonalCoDriverDisplayPatch
        get() = PersonalCoDriverDisplayPatch()

    /**
     * Null settings map to Loading. If settings are present, the first image and non-null
     * constraints give ShowPersonalCoDriverImages; if either is missing, the result is
     * ErrorPersonalCoDriverSettingState.
     */
    override fun getViewState(): PersonalCoDriverDisplayViewState =
        currentSettings?.let {
            when {
                // The uploaded flag is used once: it is cleared and the state already on screen is
                // returned unchanged, so the next call maps the settings normally.
                it.uploaded -> {
                    currentSettings = currentSettings?.copy(uploaded = false)
                    viewState.value
                }
                else -> {
                    // Constraints are only checked for presence, because the lambda ignores them.
                    // For example, an empty image list gives Error even when constraints exist,
                    // and a non-null eTag picks the "replace" wording over "upload".
                    ifNotNull(it.images?.firstOrNull(), it.constraints) { image, _ ->
                        PersonalCoDriverDisplayViewState.ShowPersonalCoDriverImages(
                            image.url,
                            image.eTag,
                            evaluateInfoText(image.eTag != null)
                        )
                    } ?: PersonalCoDriverDisplayViewState.ErrorPersonalCoDriverSettingState
                }
            }
        } ?: PersonalCoDriverDisplayViewState.LoadingPersonalCoDriverSettingState

    /**
     * Joins the base info text, a space, and either the replace or the upload suffix, so the text
     * depends on whether an image already exists.
     */
    private fun evaluateInfoText(imageAvailable: Boolean) =
            viewMapper.getCustomiseInfoText() + " " +
            if (imageAvailable) {
                viewMapper.getCustomiseInfoReplace()
            } else {
                viewMapper.getCustomiseInfoUpload()
            }

    /**
     * Loading is shown first. Onboarding takes priority over the legal notice. Here the legal
     * notice fires only if onboarding was already seen; otherwise onFinishOnBoarding or
     * onCancelOnBoarding raises it.
     */
    init {
        viewState.value = PersonalCoDriverDisplayViewState.LoadingPersonalCoDriverSettingState
        if (!personalCoDriverSettingsRepository.isOnboardingShown()) {
            showOnBoardingEvent.sendEvent(Unit)
        } else if (!personalCoDriverSettingsRepository.isLegalShown()) {
            showLegalInfoEvent.sendEvent(Unit)
        }
        shouldShowStatusLine = featureChecker.isFeatureVisible(
            "ris-mystar-personalised-co-driver-display-status-line"
        )
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    override fun getSettings() {
        viewModelScope.launch {
            retrieveSettings { myCarProvider.getPersonalBackgroundImages(it) }
        }
    }

    override fun onSettingsRetrieved(finOrVin: String) {
        // Does nothing
    }

    /**
     * Nothing is sent while settings are still null. Missing constraints fall back to 2400 by 900
     * pixels and 3072000 bytes.
     */
    fun navigateToImageCropDialog(uri: Uri) {
        currentSettings?.let {
            commandQueue.send(
                Command.Navigation.LeafPage.ImageCropDialog(
                    uri = uri,
                    maxWidth = it.constraints?.maxWidth ?: 2400,
                    maxHeight = it.constraints?.maxHeight ?: 900,
                    maxFileSize = it.constraints?.maxSize ?: 3072000L
                )
            )
        }
    }

    /**
     * A null bitmap from the overlay step ends the flow with only a warning log, and no upload is
     * attempted.
     */
    fun onImageSelected(imageUri: Uri, id: Int, mediaType: String) {
        MyStarLogger.d("On select personal image: $imageUri, id:$id, mediaType:$mediaType", TAG)
        viewState.value = PersonalCoDriverDisplayViewState.ApplyingOverlay
        viewModelScope.launch {
            applyOverlay(imageUri)?.let {
                // Uses the same 3072000-byte fallback as the crop dialog, so the compressed size
                // matches the limit the crop dialog was given.
                val maxSize = currentSettings?.constraints?.maxSize ?: 3072000L
                val overlaidImage = bitmapHelper.compressImage(it, maxSize)
                // This local copy's Uri is shown in the upload state and also sent to the server.
                // It is deleted only after a successful upload.
                val temporaryLocalImageWithOverlay = bitmapHelper.saveImageExternal(overlaidImage, imageUri)
                viewState.value = PersonalCoDriverDisplayViewState.UploadPersonalCoDriverImage(
                    temporaryLocalImageWithOverlay
                )
                uploadImage(temporaryLocalImageWithOverlay, id, mediaType)
            }
                ?: MyStarLogger.w("failed to load image: $imageUri, id:$id, mediaType:$mediaType", TAG)
        }
    }

    private suspend fun applyOverlay(image: Uri): Bitmap? =
        overlayHelper.applyOverlay(image)

    /**
     * This is public and takes the same Uri so the retry popup can call it again. Nothing happens
     * while vehicleNumber is null.
     */
    fun uploadImage(temporaryLocalImageWithOverlay: Uri, id: Int, mediaType: String) {
        MyStarLogger.d(
            "Uploading personal image: $temporaryLocalImageWithOverlay, id:$id, mediaType:$mediaType", TAG)
        viewModelScope.launch {
            vehicleNumber?.let {
                when (
                    val result = myCarProvider.uploadPersonalBackgroundImage(
                        it, temporaryLocalImageWithOverlay, id, mediaType
                    )
                ) {
                    is MBResult.Success ->
                        handleUploadSuccess(temporaryLocalImageWithOverlay)
                    is MBResult.Error ->
                        handleUploadFailure(
                            result.error, temporaryLocalImageWithOverlay, id, mediaType
                        )
                }
            }
        }
    }

    /**
     * The local temporary file is removed first, then success is shown with the replace wording,
     * then settings are fetched again.
     */
    private fun handleUploadSuccess(temporaryLocalImageWithOverlay: Uri) {
        MyStarLogger.d("Personal image was uploaded correctly. Deleting local cache", TAG)
        bitmapHelper.deleteFile(temporaryLocalImageWithOverlay)
        viewState.value = PersonalCoDriverDisplayViewState.ImageUploadSucceed(
            evaluateInfoText(true)
        )
        updateImageLastModifiedTime()
    }

    /**
     * The same fetch as getSettings, reusing the image loader so the refreshed settings reflect
     * the new upload.
     */
    private fun updateImageLastModifiedTime() {
        viewModelScope.launch {
            retrieveSettings { myCarProvider.getPersonalBackgroundImages(it) }
        }
    }

    /**
     * Only SyncInProgressError gets its own popup. A null error or any other error gets the
     * general popup with retry.
     */
    private fun handleUploadFailure(
        leafPageResponseError: ResponseError<out RequestError>?,
        image: Uri,
        id: Int,
        mediaType: String
    ) {
        if (leafPageResponseError?.requestError is LeafPageError.SyncInProgressError) {
            displaySyncInProgressError()
        } else {
            displayGeneralUploadError(image, id, mediaType)
        }
    }

    /**
     * Retry re-uploads the same local file, which still exists because it is deleted only on
     * success. Cancel reloads settings.
     */
    private fun displayGeneralUploadError(image: Uri, id: Int, mediaType: String) {
        commandQueue.send(Command.PopUp.Info(
            title = viewMapper.mapToUploadFailedTitle(),
            text = viewMapper.mapToUploadFailedText(),
            btnNegativeText = viewMapper.mapToUploadFailedCancel(),
            neutralButtonList = listOf(InfoAlertButton(viewMapper.mapToUploadFailedRetry(), DialogButtonStyle.PRIMARY, onDismiss = {uploadImage(image, id, mediaType)})),
            onNegativeDismiss = { getSettings() }
        ))
    }

    /**
     * This popup has no retry; its only button reloads settings.
     */
    private fun displaySyncInProgressError() {
        commandQueue.send(Command.PopUp.Info(
            title = viewMapper.mapToUploadInSyncErrorTitle(),
            text = viewMapper.mapToUploadInSyncErrorText(),
            neutralButtonList = listOf(InfoAlertButton(viewMapper.mapToGeneralErrorPopUpButton(), DialogButtonStyle.PRIMARY, onDismiss = {getSettings()}))
        ))
    }

    /**
     * Returns before changing state if there is no vehicle number. The delete state is shown
     * before the request. Success reloads settings, and the retry button calls deleteImage again
     * with the same id.
     */
    fun deleteImage(id: Int) {
        viewModelScope.launch {
            val vehicleNumber = vehicleNumber ?: return@launch
            viewState.value = PersonalCoDriverDisplayViewState.DeletePersonalCoDriverImage(id)
            val result = myCarProvider.deletePersonalBackgroundImage(vehicleNumber, id)
            when (result) {
                is MBResult.Success -> getSettings()
                is MBResult.Error -> {
                    commandQueue.send(
                        Command.PopUp.Info(
                            title = viewMapper.mapToDeleteFailedTitle(),
                            text = viewMapper.mapToDeleteFailedText(),
                            btnNegativeText = viewMapper.mapToDeleteFailedCancel(),
                            neutralButtonList = listOf(InfoAlertButton(viewMapper.mapToDeleteFailedRetry(), DialogButtonStyle.PRIMARY, onDismiss = { deleteImage(id) })),
                            onNegativeDismiss = { getSettings() }
                        )
                    )
                }
            }
        }
    }

    /**
     * Turns an image load failure reported by the view into a state that keeps id, url and eTag.
     */
    fun onPersonalBackgroundImageLoadFailed(id: Int, url: String, eTag: String) {
        viewState.value = PersonalCoDriverDisplayViewState.FailedToLoadPersonalCoDriverImage(
            id, url, eTag
        )
    }

    /**
     * Marks onboarding as seen, then shows the legal notice only if it has not been shown yet.
     */
    fun onFinishOnBoarding() {
        personalCoDriverSettingsRepository.setOnboardingAsShown(true)
        if (!personalCoDriverSettingsRepository.isLegalShown()) {
            showLegalInfoEvent.sendEvent(Unit)
        }
    }

    fun onLegalClosed() {
        personalCoDriverSettingsRepository.setLegalShown()
    }

    fun getLegalPopupTitle(): String =
            viewMapper.getLegalPopupTitle()

    fun getLegalPopupText(): String = viewMapper.getLegalPopupText()

    fun getLegalPopupButtonText() = viewMapper.getLegalPopupButtonText()

    /**
     * Uses the same two steps as onFinishOnBoarding in the other order. The legal check does not
     * read the onboarding flag, so the order does not change the outcome.
     */
    fun onCancelOnBoarding() {
        if (!personalCoDriverSettingsRepository.isLegalShown()) {
            showLegalInfoEvent.sendEvent(Unit)
        }
        personalCoDriverSettingsRepository.setOnboardingAsShown(true)
    }

    override fun onSaveSettingsClicked() {
        // Does nothing
    }

    /**
     * Log tag passed to every MyStarLogger call in this class.
     */
    companion object {
        private const val TAG = "PersonalCoDriverDisplayViewModel"
    }
}
