/*
 * Shows a picked image in a zoomable crop view, lets the user frame it, and writes the cropped
 * result as a JPEG into the app cache. newInstance packs the source Uri and size limits into the
 * fragment arguments. onVisualAreaCreated reads them, starts a Glide load into the picture view
 * with this class as listener, and subscribes to the view model's save event. When the image
 * arrives, onResourceReady picks a scale type and sets the zoom range and crop overlay; a failed
 * or non-bitmap load asks the view model to show an error popup. On save, the crop is written on
 * the IO dispatcher, and only if that succeeds does the dialog dismiss and publish the file Uri
 * under the "imageEdited" fragment result key.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.cropping

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogImageCropBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.ris.enterprise.shared.utils.getImageCacheAndCreateFile
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Acts as its own Glide RequestListener, so load outcomes reach the view model and configure the
 * crop view.
 */
class ImageCropDialog : BaseSaveActionDialogFragment<ImageCropViewModel>(),
    RequestListener<Drawable> {
    companion object {
        /**
         * Each save targets this one file name inside the cache directory.
         */
        private const val PERSONAL_BACKGROUND_FILENAME = "personal_background_image.jpg"
        private const val TAG = "ImageCropDialog"
        private const val JPEG_MEDIA = "image/jpeg"
        /**
         * ARG_IMAGE_URI is used in two places: it carries the source image in the arguments and
         * the saved file in the result bundle.
         */
        const val ARG_IMAGE_URI = "IMAGE_URI"
        const val ARG_MAX_WIDTH = "MAX_WITH"
        const val ARG_MAX_HEIGHT = "MAX_HEIGHT"
        const val ARG_MAX_FILE_SIZE = "MAX_FILE_SIZE"
        const val ARG_MEDIA_TYPE = "MEDIA_TYPE"

        /**
         * Zoom limits applied to the picture view once a load completes, from the base scale of 1
         * up to eightfold.
         */
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 8f
        /**
         * JPEG compression quality for the save, on the 0–100 scale of Bitmap.compress.
         */
        const val QUALITY = 80

        /**
         * The media type is not passed here; the dialog adds it only to its result bundle.
         */
        fun newInstance(
            imageUri: Uri,
            maxWidth: Int,
            maxHeight: Int,
            maxFileSize: Long
        ): ImageCropDialog {
            val dialog = ImageCropDialog()
            val args = Bundle()
            args.putParcelable(ARG_IMAGE_URI, imageUri)
            args.putInt(ARG_MAX_WIDTH, maxWidth)
            args.putInt(ARG_MAX_HEIGHT, maxHeight)
            args.putLong(ARG_MAX_FILE_SIZE, maxFileSize)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var viewBinding: DialogImageCropBinding

    override val baseViewBinding: NoScrollBaseDialogViewBingingAdapter = NoScrollBaseDialogViewBingingAdapter()

    override val titleRes: Int = R.string.mystar_leafpage_image_crop_title

    override val overlayLegalInfoTitle: Int? = null

    override val overlayLegalInfoText: Int? = null

    override fun getLayoutRes(): Int = R.layout.dialog_image_crop

    override fun createViewModel(): ImageCropViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogImageCropBinding.bind(visualArea)
        // These fallbacks apply only when the dialog has no arguments bundle at all.
        val maxWidth = arguments?.getInt(ARG_MAX_WIDTH) ?: 2400
        val maxHeight = arguments?.getInt(ARG_MAX_HEIGHT) ?: 900
        val maxFileSize = arguments?.getLong(ARG_MAX_FILE_SIZE) ?: (3 * 1024 * 1000L)


        arguments?.let {
            // From API 33 the typed getParcelable is used. Older releases use the untyped call and
            // a safe cast, so a non-Uri value becomes null.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_IMAGE_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_IMAGE_URI) as? Uri
            }
            // Without a Uri nothing is loaded, so neither listener callback fires and no error
            // popup appears.
            if (uri == null) return@let
            // Width is limited to maxWidth while height is left at the original size. Both
            // listener callbacks return false, so Glide still hands the result to the ImageView
            // itself.
            Glide.with(viewBinding.ivPicture)
                .load(uri)
                .override(maxWidth, Target.SIZE_ORIGINAL)
                .addListener(this@ImageCropDialog)
                .into(viewBinding.ivPicture)
        }

        // While isUserProgressing reports true, a save click is dropped, not retried later.
        viewModel.saveImageEvent.observe(viewLifecycleOwner) {
            if (!viewBinding.ivPicture.isUserProgressing()) {
                tryToSaveCropedImage(maxWidth, maxHeight, maxFileSize)
            }
        }
    }

    /**
     * If no cache file can be created, the save does nothing and the dialog stays open.
     */
    private fun tryToSaveCropedImage(maxWidth: Int, maxHeight: Int, maxFileSize: Long) {
        val localFile =
            getImageCacheAndCreateFile(viewBinding.root.context.cacheDir, PERSONAL_BACKGROUND_FILENAME)
        if (localFile != null) {
            // Launched in the fragment's lifecycleScope, so destroying the dialog cancels a
            // pending save.
            lifecycleScope.launch {
                val hasBeenSaved = triggerSave(localFile, maxWidth, maxHeight, maxFileSize)
                if (hasBeenSaved) {
                    // Dismiss comes before setFragmentResult. The result bundle carries the saved
                    // file Uri and the JPEG media type.
                    dismiss()
                    val bundle = Bundle().apply {
                        putParcelable(ARG_IMAGE_URI, localFile)
                        putString(ARG_MEDIA_TYPE, JPEG_MEDIA)
                    }
                    setFragmentResult("imageEdited", bundle)
                }
            }
        }
    }

    /**
     * Returns the crop view's own success flag, or false when saving throws. The work runs on
     * Dispatchers.IO, so compression and the file write stay off the main thread.
     */
    private suspend fun triggerSave(
        localFile: Uri,
        maxWidth: Int,
        maxHeight: Int,
        maxFileSize: Long
    ): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                viewBinding.ivPicture.saveCroppedImageTo(
                    localFile,
                    Bitmap.CompressFormat.JPEG,
                    saveCompressQuality = QUALITY,
                    maxWidth,
                    maxHeight,
                    maxFileSize
                )
            } catch (e: Exception) {
                //logged only
                MyStarLogger.v("ImageCropDialog saving cropped image failed: ${e.message}", tag = TAG)
                // A failed save only logs; the dialog stays open, so the user can press save
                // again.
                false
            }
        }
    }


    /**
     * Returning false leaves Glide's normal failure handling on the target in place, while the
     * view model shows the invalid-image popup.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = false.also {
        viewModel.onInvalidImageSelected()
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) = false.also {
        // Only bitmap-backed drawables are accepted. Any other type triggers the invalid-image
        // popup, yet the zoom range and overlay below are still set.
        if (resource !is BitmapDrawable) {
            viewModel.onInvalidImageSelected()
        } else {
            // Example: on a 1080×2400 display with 216 px for the subtracted dimension,
            // targetRatio is 1080/2184 ≈ 0.49. A 1000×3000 image (0.33) gets CENTER_CROP, and a
            // 4000×3000 image (1.33) gets FIT_CENTER.
            val targetRatio = displayWidth / displayHeight
            val width = resource.bitmap.width.toFloat()
            val height = resource.bitmap.height.toFloat()
            val imageRatio = width / height
            // Images narrower than the target area fill its width and are cropped at top and
            // bottom; wider ones are fitted whole inside it.
            viewBinding.ivPicture.scaleType = if (imageRatio < targetRatio) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_CENTER
            }
            MyStarLogger.v(
                "ImageCropDialog onResourceReady resourceAspectRatio: $imageRatio, targetAspectRatio: $targetRatio",
                tag = TAG
            )
        }
        // Zoom limits and the crop-area overlay are applied after every completed load, whatever
        // the drawable type.
        viewBinding.ivPicture.setScaleRange(MIN_SCALE, MAX_SCALE)
        viewBinding.ivPicture.setOverlayRestrictingView(viewBinding.cropArea)
    }

    /**
     * Both values are read from the current display metrics on each access, so rotation or
     * resizing is picked up at the next load.
     */
    private val displayWidth: Float
        get() {
            return resources.displayMetrics.widthPixels.toFloat()
        }
    private val displayHeight: Float
        get() {
            // The height is the screen height minus the pixel size of the common_dimension_72dp
            // resource.
            return resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.common_dimension_72dp).toFloat()
        }
}
