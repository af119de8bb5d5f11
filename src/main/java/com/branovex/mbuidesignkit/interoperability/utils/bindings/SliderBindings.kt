/*
 * Data binding adapters for the slider. Min and max are one-way, and min and max in XML are Ints
 * converted to Float. Progress, progressFrom and progressTo are two-way: progress is read back
 * when the progress listener fires, and both range ends are read back when the range listener
 * fires. Step label and highlight flags are one-way.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.branovex.mbuidesignkit.interoperability.widgets.slider.MBSlider
import com.branovex.mbuidesignkit.widgets.slider.StepLabel

@BindingAdapter("min")
fun MBSlider.setMin(min: Int){
    // An Int bound to min becomes a Float, so 5 is stored as 5.0f. The max adapter below converts
    // the same way.
    this.min = min.toFloat()
}

@BindingAdapter("max")
fun MBSlider.setMax(max: Int){
    this.max = max.toFloat()
}

@BindingAdapter("progress")
fun MBSlider.setProgress(progress: Float){
    this.progress = progress
}

@InverseBindingAdapter(attribute = "progress",
    event = "progressChanged")
fun MBSlider.getProgress() : Float{
    return this.progress
}

@BindingAdapter("progressChanged")
fun MBSlider.setProgressListener(progressListener: InverseBindingListener?){
    this.setOnProgressChangeListener {
        // The safe call makes a null listener a no-op, so progress changes are not written back.
        progressListener?.onChange()
    }
}

@BindingAdapter("stepLabel")
fun MBSlider.setStepLabel(stepLabel : StepLabel){
    this.stepLabel = stepLabel
}

@BindingAdapter("highlightProgress")
fun MBSlider.setHighlightProgress(highlightProgress: Boolean){
    this.highlightProgress = highlightProgress
}

@BindingAdapter("progressFrom")
fun MBSlider.setProgressFrom(progressFrom: Float){
    this.progressFrom = progressFrom
}

@InverseBindingAdapter(attribute = "progressFrom",
    event = "progressFromAttrChanged")
fun MBSlider.getProgressFrom() : Float{
    return this.progressFrom
}

@BindingAdapter("progressTo")
fun MBSlider.setProgressTo(progressTo: Float){
    this.progressTo = progressTo
}

@InverseBindingAdapter(attribute = "progressTo",
    event = "progressToAttrChanged")
fun MBSlider.getProgressTo() : Float {
    return this.progressTo
}

/**
 * Since requireAll is false, either attribute can be left out, and the missing listener arrives as
 * null.
 */
@BindingAdapter(value = ["progressFromAttrChanged","progressToAttrChanged"],requireAll = false)
fun MBSlider.setRangeChangeListener(startListener: InverseBindingListener?,endListener : InverseBindingListener?){
    // Each range change notifies both listeners, so data binding re-reads both progressFrom and
    // progressTo even when only one end moved.
    this.setOnRangeChangeListener { from, to ->
        startListener?.onChange()
        endListener?.onChange()
    }
}
