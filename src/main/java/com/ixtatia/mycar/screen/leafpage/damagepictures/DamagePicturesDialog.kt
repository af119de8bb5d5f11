/*
 * Shows damage pictures in a two-column grid dialog and asks a view model to fetch or display the
 * images for the given file metadata. WorkManager progress, success and failure for the download
 * are passed from the observed work list to the view model, which publishes a view state. Each
 * state refills the grid. It then switches between two views: the pictures with a share button, or
 * an error panel whose texts and retry action come from the state's error config. The view binding
 * is set in onVisualAreaCreated and must exist before onViewCreated uses it.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.Data
import androidx.work.WorkInfo
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.databinding.DialogDamagePicturesBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.recyclerview.setBaseAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.setItems
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DamagePicturesDialog(
    private val fileMetadata: FileMetadata,
    private val onDecodeFailure: () -> Unit
) : BaseDialogFragment<DamagePicturesViewModel>() {

    companion object {
        const val SPAN_COUNT = 2
    }

    /**
     * Assigned in onVisualAreaCreated; reading it before that assignment throws.
     */
    private lateinit var viewBinding: DialogDamagePicturesBinding

    override val titleRes = R.string.mystar_leafpage_damage_picture_transmission_title

    override fun createViewModel() = getViewModel<DamagePicturesViewModel>()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogDamagePicturesBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnShareImages.setOnClickListener {
            // Nothing happens while no view state exists yet, and pictures whose URI has no path
            // are left out of the share.
            viewModel.viewState.value?.pictures?.let { pictures ->
                ShareIntentHandler.shareAsMultipleImages(view.context, pictures.mapNotNull { it.uri.path })
            }
        }

        val manager = GridLayoutManager(view.context, SPAN_COUNT)
        viewBinding.rvPictures.setBaseAdapter(manager, viewModel.clickItemListener)

        with(viewModel.workLiveData) {
            // The work list is observed when hybrid transfer is not encryptable or nobody observes
            // it yet; otherwise this dialog's observer is removed instead of added.
            if (!viewModel.isHybridPictureTransferEncryptable() || !hasActiveObservers()) {
                observe(viewLifecycleOwner, workInfoObserver)
            } else removeObserver(workInfoObserver)
        }

        viewModel.viewState.observeFilterNotNull(this) {
            // Items are set before the visibility switch, so the grid holds the latest pictures
            // even while the error panel hides it.
            viewBinding.rvPictures.setItems(it.pictures)
            it.error?.let { errorConfig ->
                viewBinding.rvPictures.visibility = View.GONE
                viewBinding.btnShareImages.visibility = View.GONE
                viewBinding.groupError.visibility = View.VISIBLE
                setupError(errorConfig)
            } ?: run {
                viewBinding.rvPictures.visibility = View.VISIBLE
                // With an empty picture list the share button stays hidden even though there is no
                // error.
                viewBinding.btnShareImages.visibility = if (it.pictures.isNotEmpty()) View.VISIBLE else View.GONE
                viewBinding.groupError.visibility = View.GONE
            }
        }
        viewModel.fetchOrDisplayImages(fileMetadata, onDecodeFailure)
    }

    override fun getLayoutRes() = R.layout.dialog_damage_pictures

    private fun setupError(errorConfig: ErrorConfig) {
        viewBinding.txtErrorTitle.text = errorConfig.title
        viewBinding.txtErrorDescription.text = errorConfig.description
        viewBinding.btnErrorRetry.text = errorConfig.buttonLabel
        viewBinding.btnErrorRetry.setOnClickListener {
            errorConfig.buttonCallback.invoke()
        }
    }

    /**
     * Only the first WorkInfo is looked at, and an empty list does nothing. While running, the
     * first progress key is reported as the progress name; on failure, the first output key is
     * reported. The values of both are ignored, as are all other states.
     */
    private val workInfoObserver = Observer<List<WorkInfo>> { list ->
        list.getOrNull(0)?.let { workinfo ->
            when (workinfo.state) {
                WorkInfo.State.RUNNING -> workinfo.progress.useIfSet { progressName, _ ->
                    viewModel.onDownloadProgress(progressName)
                }
                WorkInfo.State.SUCCEEDED -> viewModel.onDownloadSucceeded()
                WorkInfo.State.FAILED -> workinfo.outputData.useIfSet { outputName, _ ->
                    viewModel.onDownloadFailed(outputName)
                }
                else -> Unit // Other states are not handled.
            }
        }
    }

    // Passes the first key/value entry of the data to the operation, if any.
    private fun Data.useIfSet(operation: (String, Any?) -> Unit) {
        // An empty Data yields null here, so the operation is not called.
        val keyValuePair = keyValueMap.toList().firstOrNull()
        keyValuePair?.let { operation(it.first, it.second) }
    }
}
