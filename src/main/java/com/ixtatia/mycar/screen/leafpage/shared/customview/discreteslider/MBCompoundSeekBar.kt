/*
 * Shows a discrete slider in a vertical layout, with a floating progress label, a row of evenly
 * spaced tick markers and a label at each end. Progress arrives two ways: from the design kit
 * slider's own listener as user input, or from setProgress as input from code. Both paths go
 * through onProgressChanged, which stores the value, places the label, rebuilds the marker and
 * label rows, and then passes the event on to seekBarChangeListener. The rows are torn down and
 * rebuilt on every progress change and on every change of markers, labels or max. Changes to the
 * end labels and to max are posted, so they take effect on a later pass of the view's message
 * queue.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Space

import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mycar.shared.extension.setTextColor
import com.ixtatia.ris.enterprise.rcp.R
import com.ixtatia.ris.enterprise.rcp.databinding.MbCompoundSeekBarBinding
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView

class MBCompoundSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SimpleOnSeekBarChangeListener {

    /**
     * Told of every progress change after this view has updated itself, with a null SeekBar and
     * the fromUser flag of the path the change took.
     */
    var seekBarChangeListener: SimpleOnSeekBarChangeListener? = null

    // formatted string for each progress value
    var progressLabelTransformation: ((Int) -> String)? = null

    /**
     * Free text shown at the left end; nothing in the code ties it to the slider's lowest value.
     */
    var minMarkerLabel: String = "0"
        set(value) {
            field = value
            // The rebuild is posted, so the label row still shows the old text right after the
            // assignment.
            post { setupSeekBarRangeAndMarkers() }
        }

    var maxMarkerLabel: String = "100"
        set(value) {
            field = value
            post { setupSeekBarRangeAndMarkers() }
        }

    /**
     * The slider keeps its own float copy of this bound, and updateText and highlightLimitMarkers
     * read that copy instead of this field.
     */
    var max: Int = 100
        set(value) {
            field = value
            // Until this block runs, slider.max still holds the old bound, so a progress change in
            // between is placed and highlighted against the old one.
            post {
                slider.max = max.toFloat()
                setupSeekBarRangeAndMarkers()
                updateProgressLabel()
            }
        }

    /**
     * The last progress from either input path; it is not clamped to 0..max.
     */
    private var currentProgress: Int = 0

    val progress: Int
        get() = currentProgress

    // określa ile markerów ma być wyświetlonych na slider bar
    var markers: Int = 2
        set(value) {
            // Values below 2 are raised to 2, so 0 or 1 both give one marker at each end; unlike
            // the label setters, the rebuild here runs at once rather than posted.
            field = if (value < 2) 2 else value
            setupSeekBarRangeAndMarkers()
        }

    // określa czy ma byc wyswietlana wartosc progressu seekabar-a
    var showProgressLabel: Boolean = true
        set(value) {
            field = value
            updateProgressLabel()
        }

    /**
     * Inflating with this view as parent attaches the layout's views under this LinearLayout, so
     * the fields below can read them during construction.
     */
    private val viewBinding: MbCompoundSeekBarBinding = MbCompoundSeekBarBinding.inflate(LayoutInflater.from(context), this)
    private val textViewProgress = viewBinding.textProgress
    private val slider = viewBinding.discreteSlider
    private val rangeMarkersContainer = viewBinding.containerRangeMarkers
    private val rangeLabelsContainer = viewBinding.containerRangeLabels

    init {
        orientation = VERTICAL
        // The design kit's slider reports its progress as a float; the seek bar listener gets it as an Int from the user.
        slider.setOnProgressChangeListener { onProgressChanged(null, it.toInt(), true) }
        // Builds the default two markers and the 0/100 labels before any property is set.
        setupSeekBarRangeAndMarkers()
        updateProgressLabel()
    }

    /**
     * The stored value and the slider move first, then the same update path as a user change runs
     * with fromUser false; the value is not checked against max.
     */
    fun setProgress(progress: Int) {
        currentProgress = progress
        slider.progress = progress.toFloat()
        // The design kit's slider does not report a change made in code, which a seek bar did (fromUser false).
        onProgressChanged(null, progress, false)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Stored first because updateProgressLabel and highlightLimitMarkers read progress, which
        // returns this field.
        currentProgress = progress
        updateProgressLabel()
        setupSeekBarRangeAndMarkers()
        // The listener is told last, after the label and the end highlights already show the new
        // value.
        seekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
    }

    private fun updateProgressLabel() {
        // This visibility can be overridden straight after in updateText, which hides the label at
        // either end of the range.
        textViewProgress.visibility = if (showProgressLabel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if(showProgressLabel)
            // When a transformation is set, it gets the raw progress and its result is shown as it
            // is.
            updateText(progressLabelTransformation?.invoke(progress) ?: progress.toLocalizedString(), progress)
    }

    private fun setupSeekBarRangeAndMarkers() {
        // setup markers
        rangeMarkersContainer.removeAllViews()
        rangeLabelsContainer.removeAllViews()
        // Horizontal padding for the end labels, in pixels.
        val dp = resources.getDimensionPixelSize(R.dimen.mb_unit_x2)
        // Zero width with weight 1 gives each view that uses these params an equal share of the
        // row's free width.
        val spaceLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        // Every marker except the first gets a spacer before it, so the row runs marker, space,
        // marker; with markers = 3 that is three markers and two equal spaces, which puts the
        // middle one halfway.
        for (i in 0 until markers) {
            if (i > 0) {
                rangeMarkersContainer.addView(Space(context).apply {
                    layoutParams = spaceLayoutParams
                })
            }
            rangeMarkersContainer.addView(
                    ImageView(context).apply {
                        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        setImageResource(R.drawable.ic_seekbar_marker)
                        setTintColor(R.color.grey_2)
                    })
        }
        // setup range labels
        rangeLabelsContainer.addView(
                MBBody1TextView(context).apply {
                    text = minMarkerLabel
                    setTextColor(resources.getColor(R.color.text_secondary, null))
                    gravity = Gravity.START
                    textAlignment = TextAlign.Start
                    layoutParams = spaceLayoutParams
                    // The tag is how highlightLimitMarkers finds this label again after each
                    // rebuild.
                    tag = "minValue"
                    setPadding(dp, 0, dp, 0)
                })
        rangeLabelsContainer.addView(Space(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        })
        rangeLabelsContainer.addView(
                MBBody1TextView(context).apply {
                    text = maxMarkerLabel
                    setTextColor(resources.getColor(R.color.text_secondary, null))
                    gravity = Gravity.END
                    layoutParams = spaceLayoutParams
                    tag = "maxValue"
                    textAlignment = TextAlign.End
                    setPadding(dp, 0, dp, 0)
                })
        // Runs last so the colours it sets replace the text_secondary colour the labels were
        // created with.
        highlightLimitMarkers()
    }

    private fun updateText(text: String, progress: Int) {
        // The label's x is set to the thumb's center x (the progress's share of the slider's width).
        textViewProgress.x = slider.width * progress / slider.max
        textViewProgress.text = text
        // At or past either end the label becomes INVISIBLE, so it still keeps its space in the
        // layout.
        textViewProgress.visibility = if(progress <= 0 || progress >= slider.max) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun highlightLimitMarkers() {
        val primaryColor = resources.getColor(R.color.text_accent_primary, null)
        val secondaryColor = resources.getColor(R.color.grey_2, null)
        // A limit label takes the accent colour only while progress sits at or past its end; for
        // example, progress 0 highlights the min label and leaves the max label grey.
        findViewWithTag<MBBody1TextView>("minValue")?.setTextColor(if(progress > 0)secondaryColor else primaryColor)
        findViewWithTag<MBBody1TextView>("maxValue")?.setTextColor(if(progress < slider.max)secondaryColor else primaryColor)
    }
}
