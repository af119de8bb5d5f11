/*
 * Drives the damage-pictures screen by getting the pictures for one file's metadata in one of
 * three ways: parsing an encrypted vehicle snapshot, reading pictures already on disk, or queuing
 * a unique WorkManager download and reading the pictures once it succeeds. Results land in one
 * mutable DamagePicturesViewState, which is edited in place and then reassigned to its LiveData so
 * observers are notified. fetchOrDisplayImages must run first, because it sets the metadata and
 * failure callback that the later success, failure and retry steps read. Errors hide the status
 * line, wipe the picture directory and offer either a retry or closing the page.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.parser.CarSnapshotParser
import com.ixtatia.mycar.screen.leafpage.damagepictures.backgroundwork.DamagePicturesDownloadWorker
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.shared.helper.MyCarProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Status lines, navigation and the vehicle number come from the base class; when vehicleNumber is
 * null, downloads and the decode-failure button do nothing.
 */
@Suppress("TooManyFunctions")
class DamagePicturesViewModel(
    myCarProvider: MyCarProvider,
    private val viewMapper: DamagePicturesViewMapper,
    private val damagePicturesHelper: DamagePicturesHelper,
    private val snapshotParser: CarSnapshotParser,
    private val workManager: WorkManager
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Set by fetchOrDisplayImages; every later step reads it, so calling them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metadata: FileMetadata
    /**
     * Watches the same unique work name that downloadImages enqueues under, so it reflects the
     * state of the queued download.
     */
    val workLiveData: LiveData<List<WorkInfo>> =
        workManager.getWorkInfosForUniqueWorkLiveData(DOWNLOAD_WORK_NAME)
    val viewState = MutableLiveData(DamagePicturesViewState())
    /**
     * Opens the gallery with the whole current list and the clicked item's position; the position
     * falls back to 0 only when the state or list is null.
     */
    val clickItemListener = object : IRecyclerItemClickListener {
        override fun onClick(item: BaseRecyclerItem) {
            if (item is DamagePictureItem) {
                val index = viewState.value?.pictures?.indexOf(item)
                viewState.value?.pictures?.run {
                    commandQueue.send(
                        Command.Navigation.LeafPage.DamagePicturesGallery(
                            true,
                            this,
                            index ?: 0
                        )
                    )
                }
            }
        }
    }
    /**
     * Set together with metadata and run only from the decode-failure error button, after the page
     * is closed.
     */
    private lateinit var onDecodeFailure: () -> Unit
    private val myCarProvider: MyCarProvider = myCarProvider

    fun isHybridPictureTransferEncryptable() =
        myCarProvider.vehicleCapabilitiesProvider.hasHybridEncryptedPictureTransfer()

    /**
     * The order of checks matters: the encrypted-transfer capability wins even if pictures are
     * already on disk, and a download is queued only when neither of the first two applies.
     */
    fun fetchOrDisplayImages(fileMetadata: FileMetadata, onFailure: () -> Unit){
        metadata = fileMetadata
        onDecodeFailure = onFailure
        when {
            isHybridPictureTransferEncryptable() ->{
                viewModelScope.launch {
                    // Shows the pending status line and, for this stage, refreshes the list from
                    // the parsed XML before the snapshot is parsed.
                    onDownloadProgress("progressDecode")
                    val monitoringImage = snapshotParser.getExteriorImages(
                        toVehicleMonitoringImageMetadata(metadata)
                    )
                    // An empty result is treated as a decode failure, whose button clears the
                    // stored QR code and closes the page.
                    if (monitoringImage.isNotEmpty()) {
                        updateStatusAndDisplayImages(monitoringImage)
                        MBLoggerKit.i("${monitoringImage.size} pictures are available in ${metadata.fileName}")
                    } else {
                        MBLoggerKit.e("No pictures available in ${metadata.fileName}")
                        onDownloadFailed("failureDecode")
                    }
                }
            }
            damagePicturesHelper.arePicturesReady(metadata.fileName) -> {
                updateStatusAndDisplayImages()
            }
            else -> {
                downloadImages()
            }
        }
    }

    private fun downloadImages() {
        // When offline, the retryable download error is shown instead of queuing work.
        if (damagePicturesHelper.isConnectedToNetwork()) {
            // Without a vehicle number nothing happens; otherwise a fresh state clears any old
            // error and pictures before the worker starts.
            vehicleNumber?.let { VIN ->
                    viewState.value = DamagePicturesViewState()
                    val qrCode: String? = damagePicturesHelper.getQrCode(VIN)
                    // With no stored QR code for this vehicle the worker has nothing to decode
                    // with, so this is reported as a decode failure.
                    if (qrCode == null) {
                        onDownloadFailed("failureDecode")
                        return
                    }

                    val data = workDataOf(
                        "qrCodeKey" to qrCode,
                        "fileName" to metadata.fileName,
                        "urlToDownload" to metadata.url,
                        "fileSize" to metadata.sizeInMB
                    )

                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    // Retries back off exponentially from 10 000 ms, and the work waits until a
                    // network connection is available.
                    val request = OneTimeWorkRequestBuilder<DamagePicturesDownloadWorker>()
                        .setInputData(data)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                        .build()
                    // KEEP drops this request if work under the same name is still pending or
                    // running, so repeated retries do not start parallel downloads.
                    workManager.enqueueUniqueWork(
                        DOWNLOAD_WORK_NAME,
                        ExistingWorkPolicy.KEEP,
                        request
                    )
                }
        } else {
            onDownloadFailed("failureDownload")
        }
    }

    private fun displayImages() {
        // Picture names come from the parsed XML and are resolved inside this file's picture
        // directory; if parsing returns null, the state is left as it is.
        val basePath = damagePicturesHelper.getPicturesDirectory(metadata.fileName)
        damagePicturesHelper.parseXmlFile()
            ?.map { File(basePath, it.name) }
            ?.map { DamagePictureItem(it.name, Uri.fromFile(it)) }?.run {
                // The list is cleared and refilled in place, then the same state object is set
                // again so observers are notified.
                viewState.value = viewState.value?.also {
                    it.error = null
                    it.pictures.apply {
                        clear()
                        addAll(this@run)
                    }
                }
            }
    }

    fun onDownloadProgress(progressStage: String) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.getProgressStageDownloading(),
                isPending = true
            )
        )

        if(progressStage == "progressDecode"){
            displayImages()
        }
    }

    /**
     * The worker's success alone is not enough; if the pictures are not on disk yet, nothing
     * changes.
     */
    fun onDownloadSucceeded() {
        if (!damagePicturesHelper.arePicturesReady(metadata.fileName)) return
        updateStatusAndDisplayImages()
    }

    fun updateStatusAndDisplayImages(monitoringImage: List<MonitoringImage>? = null) {
        // Without a creation time the status line is left as it was, but the pictures are still
        // shown.
        metadata.timestampCreated?.let {
            val timeStamp = it.time
            // Whole days since creation, truncated, are subtracted from 30: a file created 3.5
            // days ago gives 30 − 3 = 27, and after 30 or more days the value is 0 or less, so the
            // less-than-a-day text is shown instead.
            val daysAvailable =
                DOWNLOAD_DAYS_AVAILABILITY - ((System.currentTimeMillis() - timeStamp) / 1000 / 60 / 60 / 24).toInt()

            setupStatusLine(
                StatusLineConfig(
                    textPrimary = if (daysAvailable > 0)
                        viewMapper.statusTitleManyDays(daysAvailable) else
                        viewMapper.statusTitleLessThanDay(),
                    textSecondary = viewMapper.mapLastUpdate(timeStamp / 1000),
                    action = StatusLineConfig.Action.Info(
                        title = viewMapper.mapDialogTitle(),
                        content = viewMapper.mapDialogSubtitle()
                    )
                )
            )
        }
        // Snapshot images are used only when they are passed in and the capability still holds;
        // otherwise the list comes from the XML on disk.
        if(monitoringImage != null && isHybridPictureTransferEncryptable()){
            displayPCDEnhancementImage(monitoringImage)
        }else{
            displayImages()
        }
    }

    private fun displayPCDEnhancementImage(scannerImages: List<MonitoringImage>) {
        viewState.value?.also {
            it.error = null
            it.pictures.apply {
                clear()

                for (scannerImage in scannerImages) {
                    val imageUri = damagePicturesHelper.imageToUri(
                        scannerImage.vehicleImage,
                        scannerImage.filename
                    )
                    // Images whose URI cannot be made are skipped, so the list can be shorter than
                    // the input.
                    imageUri?.let {
                        add(DamagePictureItem(scannerImage.filename, it))
                    }
                }
            }
        }
        // Reassigns the state that was edited in place so observers see the change.
        viewState.value = viewState.value
    }

    fun onDownloadFailed(failStage: String) {
        // Clearing the base directory drops any partial or decoded pictures, so a retry starts
        // from nothing.
        hideStatusLine()
        damagePicturesHelper.cleanBaseDirectory()
        // The button's action depends on the stage: a decode failure removes the vehicle's QR
        // code, closes the page and runs the callback from fetchOrDisplayImages, while any other
        // stage retries the download.
        viewState.value?.also { state ->
            getErrorTexts(failStage).let {
                state.error = ErrorConfig(
                    title = it.first,
                    description = it.second,
                    buttonLabel = it.third,
                    buttonCallback = {
                        if(failStage == "failureDecode"){
                            vehicleNumber?.let {VIN ->
                                damagePicturesHelper.delQrCode(VIN)
                                commandQueue.send(Command.Navigation.CloseLeafPage)
                                onDecodeFailure.invoke()
                            }
                        }else{
                            downloadImages()
                        }
                    }
                )
            }
        }
        viewState.value = viewState.value
    }

    /**
     * Every stage other than failureDecode gets the download texts.
     */
    private fun getErrorTexts(failStage: String): Triple<String, String, String> = when (failStage) {
        "failureDecode" ->
            Triple(
                viewMapper.getFailDecodingTitle(),
                viewMapper.getFailDecodingMessage(),
                viewMapper.getFailDecodingButton()
            )
        else ->
            Triple(
                viewMapper.getFailDownloadingTitle(),
                viewMapper.getFailDownloadingMessage(),
                viewMapper.getFailDownloadingButton()
            )
    }

    /**
     * Both timestamps get the same formatted creation time, and the size is converted to Float.
     */
    private fun toVehicleMonitoringImageMetadata(fileMetadata: FileMetadata): VehicleMonitoringImageMetadata {
        val timestamp = fileMetadata.timestampCreated?.let {
            SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.getDefault()).format(it)
        }.orEmpty()
        // The file's one timestamp also dates its pictures; the pictures' key comes with the
        // archive (PDDData.xml), so the metadata carries none.
        return VehicleMonitoringImageMetadata(
            filename = fileMetadata.fileName,
            timestampCreated = timestamp,
            timestampModified = timestamp,
            sizeInMB = fileMetadata.sizeInMB.toFloat(),
            md5Checksum = null,
            url = fileMetadata.url,
            encryptedKey = "",
            nextValidRequestTime = null
        )
    }

    /**
     * This screen never reports a blocking state.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    companion object {
        @Suppress("MagicNumber")
        const val DOWNLOAD_DAYS_AVAILABILITY = 30
        /**
         * Shared by enqueueUniqueWork and workLiveData, which must use the same name.
         */
        const val DOWNLOAD_WORK_NAME = "damagePicturesDownloadWorker"
        const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
