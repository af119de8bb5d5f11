package mercedesbenz.feature.misc.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.permissions.PermissionInteractorImpl
import mercedesbenz.feature.common.permissions.PermissionType
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.misc.BR
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.databinding.ActivityMbQrCodeReaderBinding

@Suppress("LargeClass")
internal class MBQrCodeReaderActivity : MBToolbarActivity<ActivityMbQrCodeReaderBinding, MBQrCodeReaderActivity.MBQrCodeReaderActivityViewModel>(),
    ScanFinishedCallback {

    private var permissionInteractor: PermissionInteractorImpl? = null
    override fun getToolbarTitle(): String = getString(R.string.assign_qr_title)

    override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.BACK
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        MBFeatureCommon.externalLegalNavigator.startLegalActivity(this)
    }

    override fun onFinish() {
        finish()
    }

    /**
     * Reports RESULT_OK even when link is null, so callers must treat a missing link as "nothing
     * scanned" rather than relying on the result code.
     */
    override fun onFinishWithLink(link: String?) {
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(MBQrCodeReaderActivityProvider.RESULT_EXTRA_UNIVERSAL_LINK, link) })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already non-null while the base class sets up.
        permissionInteractor = PermissionInteractorImpl(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, onResume returns early and neither shows the reader nor asks for
        // permission.
        permissionInteractor = null
    }

    override fun createViewModel(): MBQrCodeReaderActivityViewModel =
        ViewModelProvider(this).get(MBQrCodeReaderActivityViewModel::class.java)

    override fun getContentLayoutRes(): Int = R.layout.activity_mb_qr_code_reader

    override fun getContentModelId(): Int = BR.model

    override fun onResume() {
        super.onResume()
        val interactor = permissionInteractor ?: return
        // Checked on every resume, so returning from the system settings screen re-evaluates the
        // permission and shows the reader once it is granted.
        if (interactor.isUseCameraPermissionGranted(this)) {
            showQrCodeReaderFragment()
        } else {
            interactor.showPermissionDialog(
                context = this,
                permissionType = PermissionType.CAMERA,
                shouldBlock = true,
                resumeOnReturn = true,
                resultCallback = {
                    when (it.name) {
                        "GRANTED" -> showQrCodeReaderFragment()
                        "SETTINGS" -> openSystemSettings(this)
                        else -> onFinishWithLink(null)
                    }
                }
            )
        }
    }

    private fun showQrCodeReaderFragment() {
        replaceFragment(
            R.id.content_container,
            MBQrCodeReaderFragment.newInstance(startMode = intent.getParcelableExtraSafe(EXTRA_START_MODE, StartMode::class.java) ?: StartMode.HANDLE_VALUE)
        )
    }

    private fun openSystemSettings(activity: FragmentActivity?) = activity?.let {
        it.startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" scheme with this app's package name opens this app's detail page in
            // system settings.
            data = Uri.fromParts(URI_PARTS_PACKAGE_SCHEME, it.packageName, null)
        })
    }

    class MBQrCodeReaderActivityViewModel : ViewModel()

    companion object {
        private const val EXTRA_START_MODE = "EXTRA_START_MODE"
        private const val URI_PARTS_PACKAGE_SCHEME = "package"

        fun startIntent(
            context: Context,
            startMode: StartMode
        ): Intent =
            Intent(context, MBQrCodeReaderActivity::class.java).apply {
                putExtra(EXTRA_START_MODE, startMode as android.os.Parcelable)
            }
    }
}
