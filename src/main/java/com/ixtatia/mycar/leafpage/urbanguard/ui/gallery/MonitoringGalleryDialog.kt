/*
 * Shows the monitoring snapshot gallery as a Compose screen inside a dialog fragment and passes
 * the screen's download requests to SnapshotsGalleryViewModel. A download click stores the chosen
 * image and its optional watermarked bitmap in fields, and each later download call reads them
 * together with a flag telling the view model whether storage permission was granted. Permission
 * results come back through onRequestPermissionsResult, which feeds them to the permission helper
 * and starts a download with the outcome. When the screen invokes its completion callback, the
 * dialog publishes the success flag as a fragment result and then closes.
 */
package com.ixtatia.mycar.leafpage.urbanguard.ui.gallery

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.gallery.SnapshotsGalleryViewModel
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonitoringGalleryDialog : LeafPageDialogFragment() {

    internal val viewModel: SnapshotsGalleryViewModel by viewModel()

    /**
     * Set only by onDownloadClicked, so that call must come before any download call, or reading
     * this field throws.
     */
    private lateinit var selectedImage: MonitoringImage
    private var watermarkedImage: Bitmap? = null

    /**
     * Built lazily because requireContext() throws until the fragment is attached, so the helper
     * cannot be created at construction time.
     */
    private val permissionHelper by lazy {
        PermissionRequestHelper(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionPromptService(requireContext())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a lifecycle observer, so it gets this fragment's lifecycle
        // events from creation on.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MonitoringGalleryScreen(
                        dialogParams.isSubLeafPage,
                        ::onDownloadClicked,
                        { isDownloadSuccess ->
                            updateDownloadResult(isDownloadSuccess)
                            // The result is set before the close starts, so a listener still gets
                            // the success flag while the dialog is dismissed.
                            animateClose()
                        },
                        viewModel
                    )
                }
            }
        }
    }

    internal fun updateDownloadResult(isDownloadSuccess: Boolean) {
        // Any listener registered for this key on the same fragment manager receives the boolean
        // under "argUpdateState".
        setFragmentResult(
            "carMonitoringRequestKey",
            bundleOf(
                "argUpdateState" to isDownloadSuccess
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
    }

    /**
     * Keeps the image and bitmap in fields so that a download started later from a permission
     * result uses the same selection.
     */
    internal fun onDownloadClicked(
        monitoringImage: MonitoringImage,
        watermarkedImage: Bitmap?
    ) {
        selectedImage = monitoringImage
        this.watermarkedImage = watermarkedImage
        downloadImageAfterPermissionCheck()
    }

    private fun checkForStoragePermission() {
        val checkSelfPermissionGranted =
            requireContext().checkSelfPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        MyStarLogger.i("checkSelfPermissionGranted for STORAGE: $checkSelfPermissionGranted", TAG)
        if (checkSelfPermissionGranted) {
            downloadImageAfterPermissionCheck()
        } else
            permissionHelper.showPrompt(this, AppPermission.WRITE_IMAGE_MEDIA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper gets the results first, so that requestAll below sees the updated grant
        // state.
        permissionHelper.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        checkForPermissionResult()
    }

    private fun checkForPermissionResult() {
        // On denial it still downloads, with false, so the view model decides what to do without
        // storage access.
        permissionHelper.requestAll { success, _ ->
            if (success) {
                downloadImageAfterPermissionCheck()
            } else {
                downloadImageAfterPermissionCheck(false)
            }
        }
    }

    private fun downloadImageAfterPermissionCheck(isStoragePermissionGranted: Boolean = true) {
        viewModel.downloadMonitoringImage(
            isStoragePermissionGranted,
            selectedImage,
            watermarkedImage
        )
    }

    companion object {
        private const val TAG = "MonitoringGalleryDialog"
        const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"

        fun newInstance(isSubLeafPage: Boolean): MonitoringGalleryDialog {
            return MonitoringGalleryDialog().apply {
                arguments = DialogParams.create(isSubLeafPage, true)
            }
        }
    }
}
