/*
 * Backs a support contact form by holding its state in flows and LiveData that a UI observes, and
 * sends the message through the support kit services. On construction it loads the user's clock
 * preference on an IO coroutine, clears the form and fetches vehicles. When the vehicles arrive,
 * it preselects one, loads the user and starts loading vehicle images. Submitting normally goes
 * through askBotQuestion. A bot answer triggers navigation, while any other answer or any failure
 * falls back to sendCacMail. That method builds a MessageQuestion from the current state and
 * reports the result through dialog flags. Navigation flags are raised here and cleared only by
 * their matching reset methods.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.Degrees
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageBackground
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageConfig
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageCropOption
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageKey
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageManipulation
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImagePerspective
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageType
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.common.EmailAttachmentDto
import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.common.MessageAnswerType
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.model.SupportUser
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.network.model.BotFeedbackRequestV2
import com.ixtatia.mbsupportkit.network.model.BotRequest
import com.ixtatia.mbsupportkit.network.model.BotRequestV2
import com.ixtatia.mbsupportkit.productionlogger.strategy.NetworkRequestWorker
import com.ixtatia.mbsupportkit.provider.SupportDataProviderCallback
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import com.ixtatia.mbsupportkit.utils.SessionManager
import com.ixtatia.mbsupportkit.utils.StringProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * languageCode is used only for the bot requests in askBotQuestion. The mail and feedback requests
 * read the language from the locale provider instead. workManager is used only by sendBackendData.
 */
open class SupportContactUsViewModel(
    val stringProvider: StringProvider,
    private val languageCode: String,
    private val appName: String,
    private val appVersion: String,
    private val workManager: WorkManager
) : ViewModel() {
    companion object {
        /**
         * A list larger than this shows the vehicle selector and triggers preselection from the
         * service's selected FIN or VIN.
         */
        const val VEHICLE_LIST_SINGLE_SIZE = 1
        const val MAX_CHAR_LIMIT = 300

        /**
         * An empty VIN means no vehicle is chosen. getMessageQuestion sends it as a null vin, and
         * isFleetVehicle returns false for it.
         */
        const val EMPTY_VIN = ""
        /**
         * Shown in selectedCar whenever no vehicle is chosen.
         */
        const val CAR_NOT_AVAILABLE = "-"

        /**
         * Produces a two-digit day, a two-digit month and a four-digit year, joined by hyphens.
         */
        private val DATE_FORMATTER_DD_MM_YYYY = DateTimeFormatter.ofPattern("dd-MM-yyyy")

        const val FORMAT_TWO_DIGIT = "%02d"
        const val FORMAT_12H = "%02d:%02d %s"
        const val FORMAT_24H = "%02d:%02d"
    }

    /**
     * One-shot navigation signals that stay true until the matching reset method is called.
     */
    val navigateToNextScreen = MutableStateFlow(false)
    val navigateToFaqScreen = MutableStateFlow(false)
    val popToPreviousScreen = MutableStateFlow(false)

    /**
     * Held in Compose state so the host instance survives for the lifetime of this view model.
     * snackbarHost exposes its current value.
     */
    private val snackbarHostState = mutableStateOf(
        MBSnackBarHostState()
    )
    val snackbarHost: MBSnackBarHostState
        get() = snackbarHostState.value
    /**
     * Becomes true once the message reaches MAX_CHAR_LIMIT characters; see updateMessage.
     */
    val showError = MutableStateFlow(false)

    val progressVisible = MutableStateFlow(false)
    /**
     * LiveData, unlike the other dialog flags. It is set by openShareLog and is never cleared in
     * this class.
     */
    val showShareLogDialog = MutableLiveData(false)
    val showNetworkSuccessDialog = MutableStateFlow(false)
    val showNetworkRetryDialog = MutableStateFlow(false)

    val showImagePicker = MutableStateFlow(false)

    /**
     * Posted only when more than one vehicle is available, by preselectVehicleFromFinOrVin.
     */
    val vehicleOptionList: MutableLiveData<List<SupportVehicle>> = MutableLiveData()
    val vehicleSelectionVisible = MutableStateFlow(false)

    /**
     * Display name of the chosen vehicle, as built by getCarName, or CAR_NOT_AVAILABLE when none
     * is chosen.
     */
    val selectedCar = MutableLiveData<String>()
    /**
     * License plate of the preselected vehicle, or the not-available string when the plate is
     * blank.
     */
    val selectedCarModel = MutableStateFlow<String?>(null)
    /**
     * Index into vehicles. It falls back to 0 when the selected FIN or VIN is not found.
     */
    var selectedCarChoice: Int = 0
    /**
     * FIN or VIN that is sent with the mail and checked by isFleetVehicle.
     */
    private var selectedVin: String = EMPTY_VIN

    val messageText = MutableStateFlow("")
    /**
     * Filled by onBotComplete and included in the mail as botAnswer.
     */
    val botAnswer = MutableStateFlow("")

    /**
     * Text shown with the retry dialog, set by onSendMailFailed.
     */
    val cacErrorMessage = MutableStateFlow("")
    /**
     * Stays null until loadHourUnit finishes. While it is null, updateCacTime formats in 12-hour
     * style, because the value is not true, and leaves selectedAMPM null, because the value is not
     * false.
     */
    var timePickerUnit24H = MutableStateFlow<Boolean?>(null)

    /**
     * Starts as today, but clearContactForm in init sets it to null. Until initCacTime or
     * updateCacDate runs, the mail therefore carries no occurredAt.
     */
    val cacDate = MutableStateFlow<LocalDate?>(LocalDate.now())
    val cacTime = MutableStateFlow<String?>(null)
    /**
     * Computed before init runs, so it still holds today's formatted date even after init has
     * nulled cacDate.
     */
    val formattedDate = MutableStateFlow(cacDate.value?.format(DATE_FORMATTER_DD_MM_YYYY))

    /**
     * A copy of formattedDate, taken when updateSelectedDate is called.
     */
    val selectedDate = MutableStateFlow<String?>(null)
    /**
     * URIs of the picked images. They only become mail attachments after createAttachments has
     * run.
     */
    val selectedImages = MutableStateFlow<List<Uri>>(listOf())
    /**
     * Gets one entry per vehicle, in list order, on each loadImages call. A failed load adds an
     * empty array. The list is never cleared here.
     */
    val newImageByte = MutableStateFlow<List<ByteArray>>(listOf())
    val requestImagePermission = MutableStateFlow(false)

    /**
     * Read by getMessageQuestion. createAttachments must have finished before sendCacMail for the
     * current images to be included.
     */
    private val attachments = MutableStateFlow<List<EmailAttachmentDto>>(listOf())

    var selectedHour: String? = null
    var selectedMinute: String? = null
    var selectedAMPM: String? = null

    /**
     * Sent as isMobileLogSent in the mail.
     */
    private var isProdLoggingShared = MutableStateFlow(false)
    var isSessionHintShown = false

    /**
     * Assigned asynchronously by userLoad and null until then. Requests then carry no userId (bot)
     * or an empty one (mail).
     */
    var user: SupportUser? = null
    /**
     * The list last passed to setVehiclePreselection. It becomes an empty list during init, before
     * the fetch completes.
     */
    private var vehicles: List<SupportVehicle>? = null

    /**
     * Determines if the primary button should be enabled, i.e. the message text is not blank.
     */
    val isPrimaryButtonEnabled: StateFlow<Boolean> = messageText
        .map { !it.isBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Property initializers above run before this block. The hour unit loads concurrently, while
     * clearContactForm runs synchronously with an empty list (which already calls userLoad and
     * loadImages) before vehicles are fetched.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadHourUnit()
        }
        clearContactForm()
        fetchVehiclesInfo()
    }

    /**
     * The UI observes this flag to ask for permissions. Its result comes back through
     * onPermissionsResult, which opens the picker.
     */
    fun requestImagePermissionCall() {
        requestImagePermission.value = true
    }

    fun resetImagePermissionState() {
        requestImagePermission.value = false
    }

    fun resetImagePickerVisibility() {
        showImagePicker.value = false
    }

    /**
     * Stores the given time string as is and resets the date to today, refreshing formattedDate to
     * match.
     */
    fun initCacTime(time: String) {
        cacTime.value = time
        cacDate.value = LocalDate.now()
        formattedDate.value = cacDate.value?.format(DATE_FORMATTER_DD_MM_YYYY)
    }

    /**
     * A non-null selectedAMPMs wins over the computed marker. In 12-hour mode, hour 0 and minute 5
     * give "12:05" plus the AM string, and hour 13 and minute 7 give "01:07" plus the PM string.
     * In 24-hour mode they give "13:07". selectedHour is not padded, so 9 becomes "9", while
     * minute 5 becomes "05".
     */
    fun updateCacTime(hour: Int, minute: Int, selectedAMPMs: String?) {
        val amPmIndicator = selectedAMPMs ?: run {
            if (hour < 12) stringProvider.getString(R.string.rssm_contact_us_time_format_am)
            else stringProvider.getString(R.string.rssm_contact_us_time_format_pm)
        }
        val formattedTime = if (timePickerUnit24H.value == true) {
            FORMAT_24H.format(hour, minute)
        } else {
            val hourIn12 = hour % 12
            FORMAT_12H.format(if (hourIn12 == 0) 12 else hourIn12, minute, amPmIndicator)
        }
        cacTime.value = formattedTime
        selectedHour = hour.toString()
        selectedMinute = FORMAT_TWO_DIGIT.format(minute)
        selectedAMPM = if (timePickerUnit24H.value == false) amPmIndicator else null
    }

    /**
     * Truncates rather than rejects input. A 305-character paste keeps the first 300 and sets
     * showError. Exactly 300 characters also sets it, and 299 clears it.
     */
    fun updateMessage(newText: String) {
        val cappedText = newText.take(MAX_CHAR_LIMIT)
        messageText.value = cappedText
        showError.value = cappedText.length == MAX_CHAR_LIMIT
    }

    fun updateCacDate(date: LocalDate) {
        cacDate.value = date
        formattedDate.value = date.format(DATE_FORMATTER_DD_MM_YYYY)
    }

    /**
     * Copies the displayed date into selectedDate.
     */
    fun updateSelectedDate() {
        selectedDate.value = formattedDate.value
    }

    fun openShareLog() {
        showShareLogDialog.value = true
    }

    fun setVehicleSelectionVisible(isVisible: Boolean) {
        vehicleSelectionVisible.value = isVisible
    }

    fun backToFaqScreen() {
        navigateToFaqScreen.value = true
    }

    fun backToPreviousScreen() {
        popToPreviousScreen.value = true
    }

    fun resetNavigateToFaqScreen() {
        navigateToFaqScreen.value = false
    }

    fun resetNavigateToNextScreen() {
        navigateToNextScreen.value = false
    }

    fun resetPopToPreviousScreen() {
        popToPreviousScreen.value = false
    }

    /**
     * The copy finishes asynchronously, so attachments keeps its previous value until
     * makeAttachments returns.
     */
    fun createAttachments(context: Context) {
        viewModelScope.launch {
            val attachmentList = SupportUtils.makeAttachments(context, selectedImages.value)
            attachments.value = attachmentList
        }
    }

    /**
     * Blank plates, including whitespace-only ones, map to the not-available string.
     */
    fun updateSelectedCarModel(carModel: String) {
        selectedCarModel.value = if (carModel.isBlank())
            stringProvider.getString(R.string.rssm_contact_us_car_number_not_available) else carModel
    }

    fun updateProdLoggingShared(shared: Boolean) {
        isProdLoggingShared.value = shared
    }

    /**
     * Clears the message, date, time, images and dialogs. It leaves the vehicle selection,
     * attachments, bot answer, image bytes and log-sharing flag untouched, so a later mail still
     * carries those.
     */
    fun reset() {
        requestImagePermission.value = false
        showImagePicker.value = false
        selectedImages.value = listOf()
        messageText.value = ""
        showError.value = false
        cacDate.value = null
        cacTime.value = null
        selectedDate.value = null
        showNetworkRetryDialog.value = false
        showNetworkSuccessDialog.value = false
        MBLoggerKit.i("Contact Us info reset success", tag = "rssm")
    }

    /**
     * Called only from init.
     */
    private fun clearContactForm() {
        selectedCar.postValue(CAR_NOT_AVAILABLE)
        cacDate.value = null
        setVehiclePreselection(vehicles ?: emptyList())
        selectedCarChoice = 0
    }

    /**
     * An empty array also opens the picker, because all returns true when there are no elements.
     */
    fun onPermissionsResult(grantResults: IntArray) {
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            showImagePicker.value = true
        }
    }

    /**
     * Assigns a new list so the StateFlow sees a changed value and emits. The same URI can be
     * added twice.
     */
    fun addImage(uri: Uri) {
        val imageList = selectedImages.value.toMutableList()
        imageList.add(uri)
        selectedImages.value = imageList
    }

    /**
     * Removes only the first matching URI. An absent URI leaves an equal list, so nothing is
     * emitted.
     */
    fun removeImage(uri: Uri) {
        val imageList = selectedImages.value.toMutableList()
        imageList.remove(uri)
        selectedImages.value = imageList
    }

    fun getImageCount(): Int {
        return (selectedImages.value ?: emptyList()).size
    }

    /**
     * A failed fetch or an unset preference both lead to 24-hour mode, because either yields a
     * null clockHourUnit.
     */
    private suspend fun loadHourUnit() {
        val userDataRepository = MBIngressKit.userDataRepository()
        val clockHourUnit = userDataRepository.fetchUserAwait().getOrNull()?.unitPreferences?.clockHours
        MBLoggerKit.i("Time unit: $clockHourUnit")
        timePickerUnit24H.value =
            clockHourUnit == UnitPreferences.ClockHoursUnits.TYPE_24H || clockHourUnit == null
    }

    /**
     * On failure, preselection runs with an empty list, so selectedCar shows CAR_NOT_AVAILABLE and
     * no VIN is sent.
     */
    private fun fetchVehiclesInfo() {
        MBSupportKit.userInformationService().fetchVehicles(object :
            SupportDataProviderCallback<List<SupportVehicle>> {
            override fun onDataLoaded(data: List<SupportVehicle>) {
                // The selector is shown only when there is more than one vehicle. Preselection
                // runs for any list size.
                setVehicleSelectionVisible(data.size > VEHICLE_LIST_SINGLE_SIZE)
                setVehiclePreselection(data)
            }

            override fun onDataLoadedFailed() {
                setVehicleSelectionVisible(false)
                setVehiclePreselection(emptyList())
            }
        })
    }

    /**
     * Every call also reloads the user and starts image loading for the list. With no vehicles,
     * the selection stays at CAR_NOT_AVAILABLE and EMPTY_VIN. With one vehicle, it is chosen
     * directly, for example model "M" with an empty plate gives "M". With more than one, the
     * choice is delegated to preselectVehicleFromFinOrVin.
     */
    private fun setVehiclePreselection(vehicleList: List<SupportVehicle>) {
        userLoad()
        loadImages(vehicleList)
        vehicles = vehicleList
        selectedVin = EMPTY_VIN
        selectedCar.value = CAR_NOT_AVAILABLE
        if (vehicleList.isNotEmpty()) {
            if (vehicleList.size > VEHICLE_LIST_SINGLE_SIZE) {
                preselectVehicleFromFinOrVin(vehicleList)
            } else {
                selectedVin = vehicleList.first().finOrVin
                selectedCar.value = getCarName(vehicleList.first())
            }
        }
    }

    /**
     * If the service has no selected FIN or VIN, the selection stays empty, but the list is still
     * posted for the selector. If the service's value matches the third vehicle, selectedCarChoice
     * becomes 2. If nothing matches, the first vehicle is used.
     */
    private fun preselectVehicleFromFinOrVin(vehicleList: List<SupportVehicle>) {
        val selectedFinOrVin = MBSupportKit.userInformationService().selectedFinOrVin()
        if (selectedFinOrVin != null) {
            val index = vehicleList.indexOfFirst { it.finOrVin == selectedFinOrVin }
            selectedCarChoice = if (index < 0) 0 else index
            val vehicle = vehicleList[selectedCarChoice]
            selectedCar.value = getCarName(vehicle)
            selectedVin = vehicle.finOrVin
            updateSelectedCarModel(vehicle.licensePlate)
        }
        vehicleOptionList.postValue(vehicleList)
    }

    /* Loads the exterior image of each vehicle and appends its bytes to newImageByte;
       an empty ByteArray is appended when loading fails.
     */
    private fun loadImages(vehicleList: List<SupportVehicle>) {
        viewModelScope.launch {
            vehicleList.forEach {
                loadPerspective(it.finOrVin)
                    .onSuccess { images ->
                        val imageBytes = images.firstOrNull()?.imageBytes ?: ByteArray(0)
                        newImageByte.value += imageBytes
                    }.onFailure {
                        newImageByte.value += ByteArray(0)
                    }
            }
        }
    }

    /**
     * Asks for a single exterior image with a cutout background and a fallback allowed, at the
     * given perspective, PNG size and best-effort crop. loadImages uses only the first image
     * returned.
     */
    @Suppress("MagicNumber")
    private suspend fun loadPerspective(finorvin: String): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>> {
        val config = ImageConfig.Builder(ImageBackground.CUTOUT)
            .allowFallbackImage()
            .build()

        val imageKey: ImageKey = ImageKey.DynamicExterior(
            perspective = ImagePerspective.PerspectiveExterior(Degrees.DEGREES_40),
            type = VehicleImageType.Png(VehicleImagePngSize.SIZE_1920x1080),
            manipulation = ImageManipulation.Crop(ImageCropOption.BEST_EFFORT)
        )

        val request = VehicleImageRequest.Builder(finorvin, config)
            .addImage(imageKey)
            .build()

        return MBCarKit.vehicleImageRepository().fetchVehicleImagesAwait(request)
    }

    /**
     * On failure it only logs, so user keeps whatever value it held before.
     */
    private fun userLoad() {
        MBSupportKit.userInformationService().loadUser(object :
            SupportDataProviderCallback<SupportUser> {
            override fun onDataLoaded(user: SupportUser) {
                this@SupportContactUsViewModel.user = user
            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e(message = "Error loading user.", tag = "rssm")
            }
        })
    }

    /**
     * Enqueues a new NetworkRequestWorker request on each call. The constraints are built with no
     * requirements, so WorkManager may run it without waiting for any device condition.
     */
    @Suppress("UnusedPrivateMember")
    fun sendBackendData() {
        val constraints = Constraints.Builder().build()
        val workRequest =
            OneTimeWorkRequest.Builder(NetworkRequestWorker::class.java)
                .setConstraints(constraints)
                .build()
        workManager.enqueue(workRequest)
    }

    /**
     * Progress stays visible until onBotComplete navigates or the mail path ends. A token failure
     * or a bot error both fall back to sendCacMail, which builds its own request from the same
     * form state.
     */
    fun askBotQuestion() {
        progressVisible.value = true
        val botRequest = BotRequest(languageCode, messageText.value)
        val dialogFlowRequestV2 = BotRequestV2(
            user?.userId?.ifEmpty { null },
            SessionManager.sessionId,
            languageCode,
            messageText.value
        )

        MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
            override fun onDataLoaded(token: String) {
                viewModelScope.launch {
                    MBSupportKit.cacMessageService().sendBotMessage(token, botRequest,
                        dialogFlowRequestV2,
                        object : DataServiceCallback<MessageAnswer, Unit> {
                            override fun onSuccess(data: MessageAnswer) {
                                onBotComplete(data)
                            }

                            override fun onError(error: Unit) {
                                MBLoggerKit.e(
                                    message = "Error while getting Bot Answer : $error",
                                    tag = "rssm"
                                )
                                sendCacMail()
                            }
                        })
                }
            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e(
                    message = "Error while fetching token for Intelligent Filter",
                    tag = "rssm"
                )
                sendCacMail()
            }
        })
    }

    /**
     * A null choice, or a vehicles list that was never set, is ignored. Otherwise the choice must
     * be a valid index into vehicles.
     */
    fun onCarSelection(choice: Int?) {
        if (vehicles == null || choice == null) {
            return
        }
        selectedCar.postValue(getCarName(vehicles?.get(choice)!!))
        selectedVin = vehicles?.get(choice?.toInt()!!)?.finOrVin ?: EMPTY_VIN
        selectedCarChoice = choice
    }

    /**
     * The question is built inside the coroutine after the token arrives, so it reflects the form
     * state at that moment rather than at the time of the call.
     */
    fun sendCacMail() {
        progressVisible.value = true
        MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
            override fun onDataLoaded(token: String) {
                viewModelScope.launch {
                    MBSupportKit.cacMessageService().sendSupportMail(token, getMessageQuestion(),
                        object : DataServiceCallback<MessageAnswer, Unit> {
                            override fun onSuccess(data: MessageAnswer) {
                                onSendMailComplete(data)
                            }

                            override fun onError(error: Unit) {
                                MBLoggerKit.e(
                                    message = "Error while sending SupportMail : $error",
                                    tag = "rssm"
                                )
                                onSendMailFailed(stringProvider.getString(R.string.rssm_message_chat_sent_error_server))
                            }
                        })
                }
            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e(
                    message = "Error while fetching token for SupportMail",
                    tag = "rssm"
                )
                onSendMailFailed(stringProvider.getString(R.string.rssm_message_chat_sent_error_server))
            }
        })
    }

    @Suppress("CyclomaticComplexMethod")
    private suspend fun getMessageQuestion(): MessageQuestion {
        val languageCode = MBSupportKit.localeProvider().getLanguageCode()
        val cacDate = cacDate.value?.let {
            SupportUtils.formatCacDateTime(it, cacTime.value, languageCode)
        }

        return MessageQuestion(
            locale = MBSupportKit.localeProvider().getLocale().ifEmpty {
                null
            },
            question = messageText.value.ifEmpty {
                null
            }.toString(),
            botAnswer = botAnswer.value.ifEmpty {
                null
            },
            vin = selectedVin.ifEmpty {
                null
            },
            userId = user?.userId ?: "",
            market = MBSupportKit.localeProvider().getCountryCode(),
            language = languageCode.ifEmpty {
                null
            },
            sessionId = SessionManager.sessionId.ifEmpty {
                null
            },
            attachments = attachments.value.ifEmpty {
                null
            },
            occurredAt = cacDate?.ifEmpty {
                null
            },
            appName = appName,
            appVersion = appVersion,
            deviceName = SupportUtils.getDeviceName().ifEmpty {
                null
            },
            os = SupportUtils.getOsName().ifEmpty {
                null
            },
            isFleetVehicle = if (isFleetVehicle(selectedVin)) true else null,
            uniqueRequestId = SupportUtils.getUniqueId().ifEmpty {
                null
            },
            isMobileLogSent = isProdLoggingShared.value,
            isTestUser = MBSupportKit.featureProvider().isTestUser()
        )
    }

    /**
     * Any answer type other than BOT_ANSWER is not shown to the user. It sends the mail instead,
     * and progress stays visible throughout.
     */
    private fun onBotComplete(messageAnswer: MessageAnswer) {
        if (messageAnswer.messageAnswerType == MessageAnswerType.BOT_ANSWER) {
            botAnswer.value = "${messageAnswer.answer}"
            progressVisible.value = false
            navigateToNextScreen.value = true
        } else {
            sendCacMail()
        }
    }

    /**
     * Both mail-sent types count as success. A network error, a request error or a malware error
     * each map to their own message, and every other type maps to the server error message.
     */
    protected fun onSendMailComplete(answer: MessageAnswer) {
        if (answer.messageAnswerType == MessageAnswerType.CAC_MAIL_SEND ||
            answer.messageAnswerType == MessageAnswerType.FEEDBACK_MAIL_SEND
        ) {
            progressVisible.value = false
            showNetworkSuccessDialog.value = true
        } else {
            val errorMessage = when (answer.messageAnswerType) {
                MessageAnswerType.ERROR_NETWORK ->
                    stringProvider.getString(R.string.rssm_message_chat_sent_error_connection)
                MessageAnswerType.ERROR_REQUEST ->
                    stringProvider.getString(R.string.rssm_message_chat_sent_error_server)
                MessageAnswerType.ERROR_MALWARE ->
                    stringProvider.getString(R.string.rssm_message_chat_sent_error_virus)
                else ->
                    stringProvider.getString(R.string.rssm_message_chat_sent_error_server)
            }
            onSendMailFailed(errorMessage)
        }
    }

    /**
     * Raises the retry dialog with the given text and hides progress. It is the single failure
     * exit for the mail path.
     */
    fun onSendMailFailed(message: String) {
        cacErrorMessage.value = message
        showNetworkRetryDialog.value = true
        progressVisible.value = false
    }

    /**
     * Runs as fire and forget: no progress is shown, the call's result is not read here, and a
     * token failure is only logged.
     */
    fun sendConfirmation(isFeedbackPositive: Boolean) {
        MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
            override fun onDataLoaded(token: String) {
                viewModelScope.launch {
                    val languageCode = MBSupportKit.localeProvider().getLanguageCode()
                    val requestV2 = BotFeedbackRequestV2(
                        language = languageCode,
                        isFeedbackPositive = isFeedbackPositive
                    )
                    MBSupportKit.cacMessageService().sendConfirmation(
                        jwtToken = token,
                        state = SupportUtils.getConfirmationState(
                            isFeedbackPositive
                        ),
                        market = MBSupportKit.localeProvider().getCountryCode(),
                        botFeedbackRequest = requestV2
                    )
                }
            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e(
                    message = "Error loading token, while sending user confirmation",
                    tag = "rssm"
                )
            }
        })
    }

    /**
     * Returns true only when the selected vehicle is in vehicles and has a non-null fleetId. A
     * blank VIN or an unknown one gives false.
     */
    private fun isFleetVehicle(selectedVin: String): Boolean {
        if (selectedVin.isBlank()) return false
        return vehicles?.firstOrNull { it.finOrVin == selectedVin }?.fleetId != null
    }

    /**
     * A model "M" with plate "P" gives "M (P)". An empty plate leaves just "M".
     */
    private fun getCarName(supportVehicle: SupportVehicle): String {
        var carName = supportVehicle.model
        if (supportVehicle.licensePlate.isNotEmpty()) {
            carName += " (${supportVehicle.licensePlate})"
        }
        return carName
    }
}
