/*
 * Shows an image the user can drag and pinch-zoom, keeps its edges against a separate restricting
 * view, and can crop and save the part of the bitmap under that view. Each touch event reads the
 * image matrix into shared scratch values and bounds, then feeds the scale detector (its callbacks
 * set scaleBy) and the tap detector. After that, handleGestures moves and scales a working matrix
 * and writes it back as the image matrix. On release, snapAnimate slides the edges back over the
 * restricting view. Saving crops the bitmap to that view, scales it down if needed and lowers
 * quality until the file fits.
 */
package com.ixtatia.ris.enterprise.shared.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ScaleGestureDetectorCompat
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

class ZoomableRestrictOverlayView : AppCompatImageView,
    ScaleGestureDetector.OnScaleGestureListener {

    companion object {
        /**
         * Number of entries in a 3x3 android.graphics.Matrix value array.
         */
        private const val MATRIX_SIZE_3X3 = 9
        private const val MAX_SCALE = 8F
        private const val RESET_DURATION = 200
        private const val QUALITY_REDUCE_FACTOR = 0.9F
        /**
         * Zoom limits are relative to the image's starting scale, not absolute scale values.
         */
        private const val MIN_SCALE = 0.6F // 60%
    }

    private val currentMatrix = Matrix()
    /**
     * Scratch copy of the image matrix, refreshed at the start of each touch event; onScale,
     * calculateScale and snap animations read it, and getCroppedBitmap overwrites it.
     */
    private val matrixValues = FloatArray(MATRIX_SIZE_3X3)
    /**
     * On-screen rectangle of the drawable under the current matrix, kept in step with matrixValues
     * by updateBounds.
     */
    private val bounds = RectF()
    /**
     * Last focus point already applied, so each move event translates only by the change since
     * then.
     */
    private val lastTouchPoint = PointF(0F, 0F)

    private val scaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, this)
    }

    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, gestureListener)
    }

    private var initialMatrix = Matrix()
    private var minScale = MIN_SCALE
    private var maxScale = MAX_SCALE
    /**
     * Absolute scale limits, set to the relative limits times the starting scale when the first
     * touch arrives.
     */
    private var calculatedMinScale = MIN_SCALE
    private var calculatedMaxScale = MAX_SCALE
    private var initialValues: FloatArray? = null
    private var initialScaleType: ImageView.ScaleType? = null
    private var initialScale = 1F
    /**
     * Factor applied per move event; it stays 1 outside a pinch so moves only translate.
     */
    private var scaleBy = 1F //scale factor for scale change calculation of matrix
    private var currentPointerCount = 0
    private var previousPointerCount = 1
    private var restrictingView: View? = null
    private var userTouching = false
    private var singleTapDetected = false
    private var resetAnimator: ValueAnimator? = null

    var currentScaleFactor = 1F
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // Quick scale is turned off so a double-tap-and-drag does not zoom.
        ScaleGestureDetectorCompat.setQuickScaleEnabled(scaleDetector, false)
        initialScaleType = scaleType
    }

    override fun setScaleType(scaleType: ScaleType?) {
        scaleType?.let {
            super.setScaleType(it)
            initialScaleType = it
            // Clearing the start values makes the next touch capture a fresh start matrix and
            // limits for the new scale type.
            initialValues = null
        }
    }

    fun setScaleRange(minScale: Float, maxScale: Float) {
        this.minScale = minScale
        this.maxScale = maxScale
        // The new range takes effect on the next touch, when the absolute limits are recomputed
        // from the start matrix.
        initialValues = null
        check(minScale < maxScale) { "minScale must be less than maxScale" }
        check(minScale >= 0) { "minScale must be greater than 0" }
        check(maxScale >= 0) { "maxScale must be greater than 0" }
    }

    fun isUserProgressing(): Boolean {
        return userTouching
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clickable or disabled views get the default touch handling, with no pan or zoom.
        return if (isClickable || (!isEnabled)) {
            super.onTouchEvent(event)
        } else {
            // Switching to MATRIX while copying the matrix the old scale type produced keeps the
            // image from jumping when the gesture starts.
            if (scaleType != ScaleType.MATRIX) {
                val layoutMatrix = Matrix(imageMatrix)
                super.setScaleType(ScaleType.MATRIX)
                imageMatrix = layoutMatrix
            }
            // The starting matrix is captured only once, at the first touch. For example, a fitted
            // start scale of 0.5 with limits 0.6 and 8 gives absolute limits of 0.3 and 4.
            initialValues ?: let {
                val startValues = FloatArray(MATRIX_SIZE_3X3)
                initialMatrix = Matrix(imageMatrix)
                initialMatrix.getValues(startValues)
                calculatedMinScale = minScale * startValues[0]
                calculatedMaxScale = maxScale * startValues[0]
                initialValues = startValues
            }

            currentPointerCount = event.pointerCount

            // The working matrix starts from the displayed matrix each event, so changes build on
            // what is on screen.
            currentMatrix.set(imageMatrix)
            currentMatrix.getValues(matrixValues)
            updateBounds(matrixValues)
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)

            val sValues = initialValues
            // The UP that ends a single tap applies no movement.
            if (sValues != null && !singleTapDetected) {
                handleGestures(event, sValues)
            }

            parent.requestDisallowInterceptTouchEvent(disallowParentTouch())

            // Saved so the next event can tell whether a finger was added or lifted.
            previousPointerCount = currentPointerCount
            true
        }
    }

    private fun handleGestures(event: MotionEvent, sValues: FloatArray) {
        // Movement is applied only while the finger count stays the same. On DOWN, or when the
        // count changes, the focus point is reset instead so the image does not jump to the new
        // focus.
        if (event.actionMasked != MotionEvent.ACTION_DOWN && currentPointerCount == previousPointerCount) {
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                val focusX = scaleDetector.focusX
                val focusY = scaleDetector.focusY
                calculateTranslation(focusX, focusY)
                calculateScale(focusX, focusY, sValues)
                imageMatrix = currentMatrix
                lastTouchPoint.set(focusX, focusY)
            }
        } else {
            lastTouchPoint.set(scaleDetector.focusX, scaleDetector.focusY)
            userTouching = true
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            userTouching = false
            scaleBy = 1F
            // Releasing fingers starts the edge snap-back, but only if a restricting view is set.
            restrictingView?.let(::snapAnimate)
        }
    }

    private fun calculateTranslation(focusX: Float, focusY: Float) {
        val translateX = calculateTranslationX(focusX, lastTouchPoint.x)
        val translateY = calculateTranslationY(focusY, lastTouchPoint.y)
        currentMatrix.postTranslate(translateX, translateY)
    }

    private fun calculateScale(focusX: Float, focusY: Float, sValues: FloatArray) {
        currentMatrix.postScale(scaleBy, scaleBy, focusX, focusY)
        // Zoom is the scale read at the start of this event divided by the start scale; for
        // example, 1.0 over 0.5 gives 2.
        currentScaleFactor = matrixValues[0] / sValues[0]
    }

    private fun disallowParentTouch(): Boolean {
        // The parent stops intercepting while two or more fingers are down, while zoomed above the
        // start scale, or while a snap animation runs.
        return currentPointerCount > 1 || currentScaleFactor > 1f || (resetAnimator?.let { animator ->
            animator.isRunning
        } == true)
    }

    private fun snapAnimate(restrictingView: View) {
        // When the image edge leaves a gap inside the restricting view, the translation is
        // animated to close it. The right-edge target is the view's right minus the image width;
        // for example, 900 - 1000 = -100.
        if (bounds.left > (restrictingView.left - paddingStart)) {
            animateMatrixIndex(Matrix.MTRANS_X, (restrictingView.left - paddingStart).toFloat())
        } else if (bounds.right < restrictingView.right - paddingEnd) {
            animateMatrixIndex(
                Matrix.MTRANS_X,
                restrictingView.right - paddingEnd + bounds.left - bounds.right
            )
        }
        if (bounds.top > (restrictingView.top)) {
            animateMatrixIndex(Matrix.MTRANS_Y, restrictingView.top.toFloat())
        } else if (bounds.bottom < restrictingView.bottom) {
            animateMatrixIndex(
                Matrix.MTRANS_Y,
                restrictingView.bottom + bounds.top - bounds.bottom
            )
        }
    }

    private fun animateMatrixIndex(index: Int, to: Float) {
        // Starts from the translation read at the start of the last touch event.
        val animator = ValueAnimator.ofFloat(matrixValues[index], to)
        resetAnimator = animator
        val matrix = Matrix()
        val values = FloatArray(MATRIX_SIZE_3X3)
        // Each frame reads the live image matrix and changes one entry, so an X animation and a Y
        // animation running together both take effect.
        animator.addUpdateListener { animation ->
            if (userTouching) {
                animation.cancel()
                return@addUpdateListener
            }
            matrix.set(imageMatrix)
            matrix.getValues(values)
            values[index] = animation.animatedValue as Float
            matrix.setValues(values)
            imageMatrix = matrix
        }
        animator.duration = RESET_DURATION.toLong()
        animator.start()
    }

    private fun calculateTranslationX(toX: Float, fromX: Float): Float {
        val xDistance = toX - fromX
        return restrictingView?.let {
            snapToXRestrictingView(xDistance, it)
        } ?: xDistance
    }

    private fun snapToXRestrictingView(xDistance: Float, restrictingView: View): Float {
        // Clamping applies only while dragging. During a pinch the full distance passes through,
        // and any gap is closed by the snap on release.
        return if (!scaleDetector.isInProgress) {
            // A move that would pull a covering edge past the boundary stops exactly on it. For
            // example, left = -20, boundary 0 and distance 50 give 20. A move that starts with a
            // gap already open is not limited.
            if (bounds.left <= restrictingView.left - paddingStart
                && bounds.left + xDistance > restrictingView.left - paddingStart
            ) {
                restrictingView.left - paddingStart - bounds.left
            } else if (bounds.right >= restrictingView.right - paddingEnd
                && bounds.right + xDistance < restrictingView.right - paddingEnd
            ) {
                restrictingView.right - paddingEnd - bounds.right
            } else {
                xDistance
            }
        } else {
            xDistance
        }
    }

    private fun calculateTranslationY(toY: Float, fromY: Float): Float {
        val yDistance = toY - fromY
        return restrictingView?.let {
            snapToYRestrictingView(yDistance, it)
        } ?: yDistance
    }

    private fun snapToYRestrictingView(yDistance: Float, restrictingView: View): Float {
        return if (!scaleDetector.isInProgress) {
            // Same clamp as the horizontal one, but the top and bottom boundaries ignore padding.
            if (bounds.top <= restrictingView.top
                && bounds.top + yDistance > restrictingView.top
            ) {
                restrictingView.top - bounds.top
            } else if (bounds.bottom >= restrictingView.bottom
                && bounds.bottom + yDistance < restrictingView.bottom
            ) {
                restrictingView.bottom - bounds.bottom
            } else {
                yDistance
            }
        } else {
            yDistance
        }
    }

    /**
     * Only scale and translation are used, so the rectangle assumes the matrix has no rotation or
     * skew.
     */
    private fun updateBounds(values: FloatArray) {
        drawable?.let {
            bounds.set(
                values[Matrix.MTRANS_X],
                values[Matrix.MTRANS_Y],
                values[Matrix.MSCALE_X] * it.intrinsicWidth + values[Matrix.MTRANS_X],
                values[Matrix.MSCALE_Y] * it.intrinsicHeight + values[Matrix.MTRANS_Y]
            )
        }
    }

    /**
     * singleTapDetected is true only from a single-tap UP until the next DOWN, double tap or
     * confirmed tap, which keeps that UP from moving the image.
     */
    private val gestureListener: GestureDetector.OnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                singleTapDetected = false
                return false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                singleTapDetected = true
                return false
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                singleTapDetected = false
                return false
            }

            override fun onDown(e: MotionEvent): Boolean {
                singleTapDetected = false
                return true
            }
        }


    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Returning false from onScale keeps the detector's factor measured from the start of the
        // pinch. The target is therefore start scale times that factor, and scaleBy is the step
        // from the current scale to it. For example, start 1.0, factor 1.5 and current 1.2 give
        // 1.25.
        val targetScale = initialScale * detector.scaleFactor
        val currScale = matrixValues[Matrix.MSCALE_X]
        scaleBy = targetScale / currScale
        val newAbsoluteTargetScale = scaleBy * currScale
        // The step is reduced so the result lands exactly on the absolute minimum or maximum.
        if (newAbsoluteTargetScale < calculatedMinScale) {
            scaleBy = calculatedMinScale / currScale
        } else if (newAbsoluteTargetScale > calculatedMaxScale) {
            scaleBy = calculatedMaxScale / currScale
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Stores the absolute scale at the start of the pinch, which onScale multiplies.
        initialScale = matrixValues[Matrix.MSCALE_X]
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Later move events after the pinch only translate.
        scaleBy = 1F
    }

    fun setOverlayRestrictingView(restrictingView: View) {
        this.restrictingView = restrictingView
    }

    private fun getBitmap(): Bitmap? {
        val drawable = drawable
        // Only bitmap drawables can be cropped or saved; any other drawable gives null.
        return if (drawable != null && drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            null
        }
    }

    private fun getCroppedBitmap(): Bitmap? {
        return ifNotNull(getBitmap(), restrictingView) { bitmap, rest ->
            imageMatrix.getValues(matrixValues)
            updateBounds(matrixValues)
            val widthPercent = bounds.width()
            val heightPercent = bounds.height()
            // Fractions of the displayed image covered by the restricting view, limited to 0..1.
            // For example, left -100, width 1000 and view left 50 give 0.15, and a bitmap 2000
            // pixels wide starts at x = 300.
            val cropRect = RectF(
                ((rest.left - bounds.left - paddingStart) / widthPercent).coerceIn(0F, 1F),
                ((rest.top - bounds.top) / heightPercent).coerceIn(0F, 1F),
                (1F - (bounds.right - (rest.right - paddingEnd)) / widthPercent).coerceIn(0F, 1F),
                (1F - (bounds.bottom - rest.bottom) / heightPercent).coerceIn(0F, 1F)
            )
            val normalizedX = (bitmap.width * cropRect.left).roundToInt()
            val normalizedY = (bitmap.height * cropRect.top).roundToInt()
            val normalizedWidth = ((bitmap.width * cropRect.right).roundToInt() - normalizedX)
            val normalizedHeight = ((bitmap.height * cropRect.bottom).roundToInt() - normalizedY)
            Bitmap.createBitmap(
                bitmap,
                normalizedX,
                normalizedY,
                normalizedWidth,
                normalizedHeight,
                null,
                false
            )
        }
    }

    @Throws(IOException::class)
    fun saveCroppedImageTo(
        uri: Uri?, /*path for file save*/
        saveCompressFormat: Bitmap.CompressFormat,
        saveCompressQuality: Int,
        reqWidth: Int,
        reqHeight: Int,
        maxFileSize: Long
    ): Boolean {
        MyStarLogger.d("saveCroppedImageTo: reqWidth=$reqWidth reqHeight=$reqHeight", "saveCroppedImage")
        getCroppedBitmap()?.let { croppedBitmap ->
            val bitmap = if (croppedBitmap.width > reqWidth || croppedBitmap.height > reqHeight) {
                Bitmap.createScaledBitmap(croppedBitmap, reqWidth, reqHeight, true)
            } else {
                croppedBitmap
            }
            bitmap?.let {
                // The return exits saveCroppedImageTo with the save result; false means there was
                // no bitmap or restricting view.
                return tryToSaveWithSize(
                    uri, saveCompressFormat, saveCompressQuality, it, maxFileSize
                )
            }
        }
        return false
    }

    @Throws(IOException::class)
    private fun tryToSaveWithSize(
        uri: Uri?,
        saveCompressFormat: Bitmap.CompressFormat,
        saveCompressQuality: Int,
        bitmap: Bitmap,
        maxFileSize: Long
    ): Boolean {
        // Returns false when the uri is null or has no path. Any existing file is replaced on each
        // attempt.
        return uri?.path?.let { path ->
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            try {
                FileOutputStream(file).use { outputStream ->
                    bitmap.compress(saveCompressFormat, saveCompressQuality, outputStream)
                    outputStream.flush()
                }
                MyStarLogger.d("tryToSaveWithSize: quality=$saveCompressQuality maxFileSize=$maxFileSize size=${file.length()}", "saveCroppedImage")
                return if (maxFileSize < file.length()) {
                    // Each retry writes the whole file again at 90% of the quality, cut to an
                    // integer, for example 100, 90, 81, 72. Once quality is 0 and the file is
                    // still too large, the result is false.
                    saveCompressQuality > 0 && tryToSaveWithSize(
                        uri,
                        saveCompressFormat,
                        (saveCompressQuality * QUALITY_REDUCE_FACTOR).toInt(),
                        bitmap,
                        maxFileSize
                    )
                } else {
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } ?: false
    }

    /**
     * True when there is no bitmap drawable to crop.
     */
    fun isLoadedImageInvalid() =
        getBitmap() == null
}
