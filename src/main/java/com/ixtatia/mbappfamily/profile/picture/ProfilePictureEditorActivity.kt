/*
 * Shows an image from a passed URI in a crop view and uploads the cropped square through its view
 * model. getStartIntent stores the URI, and createViewModel reads it back under the same key into
 * the view model factory. onContentBindingCreated then configures the crop view and wires one-shot
 * view model events to observers. Those events cover rotate, crop confirm, cancel, success and
 * upload failure. Success finishes with RESULT_OK, while failure opens a dialog whose retry crops
 * and uploads again, and observers are detached in onDestroy.
 */
package com.ixtatia.mbappfamily.profile.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModelProvider

import com.canhub.cropper.CropImageView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityProfilePictureEditorBinding
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.legal.legal.LegalActivity

class ProfilePictureEditorActivity :
	MBToolbarActivity<ActivityProfilePictureEditorBinding, ProfilePictureEditorViewModel>(),
	DialogRestorer {

	companion object {

		private const val DIALOG_TAG_UPLOAD_FAILED = "dialog.tag.upload.failed"
		private const val ARG_IMAGE_URI = "arg.image_uri"
		/**
		 * Degrees turned per rotate event.
		 */
		private const val NINETY_DEGREE = 90
		/**
		 * Used for both sides of the aspect ratio, which gives a square crop, and MIN_SIZE
		 * likewise bounds both dimensions of the crop result.
		 */
		private const val RATIO = 1
		private const val MIN_SIZE = 300

		fun getStartIntent(context: Context, uri: Uri): Intent {
			val intent = Intent(context, ProfilePictureEditorActivity::class.java)
			intent.putExtra(ARG_IMAGE_URI, uri)
			return intent
		}
	}

	private val toolbarTitleText by lazy { getString(R.string.profile_title) }

	override fun getToolbarTitle(): String = toolbarTitleText
	override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK
	override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar
	override fun onEndButtonClicked() {
		LegalActivity.start(this)
	}

	override fun getContentLayoutRes(): Int = R.layout.activity_profile_picture_editor
	override fun getContentModelId(): Int = BR.model

	override fun createViewModel(): ProfilePictureEditorViewModel {
		val imageUri = intent.getParcelableExtraSafe(ARG_IMAGE_URI, Uri::class.java)
		val viewModelFactory = ProfileImageEditorViewModelFactory(imageUri)
		return ViewModelProvider(this, viewModelFactory).get(ProfilePictureEditorViewModel::class.java)
	}

	override fun onContentBindingCreated(binding: ActivityProfilePictureEditorBinding) {
		super.onContentBindingCreated(binding)

		// The crop view is only set up when the view model already holds a URI; without one, no
		// image is loaded into it.
		viewModel.imageUri.value?.let {
			binding.cropImageView.apply {
				guidelines = CropImageView.Guidelines.ON_TOUCH
				cropShape = CropImageView.CropShape.OVAL
				setImageUriAsync(it)
				setMinCropResultSize(MIN_SIZE, MIN_SIZE)
				setAspectRatio(RATIO, RATIO)
			}
		}

		viewModel.rotateEvent.observe(this, rotateImage())
		viewModel.imageCropConfirmedEvent.observe(this, cropImage())
		viewModel.cancelEvent.observe(this, cancel())
		viewModel.successEvent.observe(this, finishWithResult())
		viewModel.uploadFailedEvent.observe(this, onUploadFailed())
	}

	/**
	 * Only the upload-failure tag is rebuilt. The restored dialog shows the generic network
	 * message because the original error text is not passed here.
	 */
	override fun restoreDialog(dialogTag: String): Boolean {
		return when (dialogTag) {
			DIALOG_TAG_UPLOAD_FAILED -> {
				showUploadFailedDialog()
				true
			}
			else -> false
		}
	}

	/**
	 * Each rotate event turns the crop view by 90 degrees on top of any earlier rotation.
	 */
	private fun rotateImage(): LiveEventObserver<Unit> = LiveEventObserver {
		contentBinding.cropImageView.rotateImage(NINETY_DEGREE)
	}

	/**
	 * If the crop view yields no cropped bitmap, the confirmation is dropped and nothing is
	 * uploaded.
	 */
	private fun cropImage(): LiveEventObserver<Unit> = LiveEventObserver {
		contentBinding.cropImageView.croppedImage?.run {
			viewModel.uploadProfileImage(this)
		}
	}

	private fun finishWithResult(): LiveEventObserver<Unit> = LiveEventObserver {
		setResult(Activity.RESULT_OK)
		finish()
	}

	private fun onUploadFailed(): LiveEventObserver<String?> = LiveEventObserver {
		showUploadFailedDialog(it)
	}

	/**
	 * A null error falls back to the generic network message. Retry reads the cropped image from
	 * the crop view again rather than reusing the bitmap from the failed attempt.
	 */
	private fun showUploadFailedDialog(error: String? = null) {
		MBDialogFragment.Builder()
			.withTitle(getString(R.string.general_error_title))
			.withMessage(error ?: getString(R.string.general_error_network_msg))
			.withPositiveButton(getString(R.string.general_retry)) {
				contentBinding.cropImageView.croppedImage?.run {
					viewModel.uploadProfileImage(this)
				}
			}
			.withNegativeButton(getString(R.string.general_cancel)).build().show(supportFragmentManager, DIALOG_TAG_UPLOAD_FAILED)
	}

	private fun cancel(): LiveEventObserver<Unit> = LiveEventObserver {
		finish()
	}

	override fun onDestroy() {
		super.onDestroy()
		cleanUpObservers()
	}

	/**
	 * Also clears imageUri and progressVisible, although onContentBindingCreated registers no
	 * observers on them.
	 */
	private fun cleanUpObservers() {
		viewModel.imageUri.removeObservers(this)
		viewModel.rotateEvent.removeObservers(this)
		viewModel.cancelEvent.removeObservers(this)
		viewModel.imageCropConfirmedEvent.removeObservers(this)
		viewModel.successEvent.removeObservers(this)
		viewModel.progressVisible.removeObservers(this)
		viewModel.uploadFailedEvent.removeObservers(this)
	}
}
