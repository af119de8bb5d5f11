/*
 * Two-way data binding of the vertical scroll position, verticalScroll, with the same logic for
 * ScrollView and NestedScrollView. The setter posts the new scrollY to the view's message queue,
 * the listener calls onChange when the vertical offset moves, and the getter reads scrollY back
 * into the model.
 */
package mercedesbenz.feature.common.utils.bindings

import android.view.View
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("verticalScroll")
      fun ScrollView.setVerticalScrollPos(pos: Int?) {
    // A null position is ignored, and a value equal to the current scrollY is skipped, which ends
    // the listener, onChange and setter loop.
    pos?.let { current ->
        if(current != this.scrollY) {
            this.post {
                this.scrollY = current
            }
        }
    }
}

@InverseBindingAdapter(attribute = "verticalScroll")
      fun ScrollView.getVerticalScrollPos() = this.scrollY

/**
 * Replaces any scroll listener already set, and a purely horizontal scroll does not notify the
 * binding.
 */
@BindingAdapter("verticalScrollAttrChanged")
      fun ScrollView.setVerticalScrollListener(change: InverseBindingListener) =
    setOnScrollChangeListener { _, _, newY, _, oldY ->
        if(newY != oldY) {
            change.onChange()
        }
    }

@BindingAdapter("verticalScroll")
      fun NestedScrollView.setVerticalScrollPos(pos: Int?) {
    pos?.let { current ->
        if(current != this.scrollY) {
            this.post {
                this.scrollY = current
            }
        }
    }
}

@InverseBindingAdapter(attribute = "verticalScroll")
      fun NestedScrollView.getVerticalScrollPos() = this.scrollY

/**
 * Wrapping the lambda in View.OnScrollChangeListener selects the View overload instead of
 * NestedScrollView's own listener type.
 */
@BindingAdapter("verticalScrollAttrChanged")
      fun NestedScrollView.setVerticalScrollListener(change: InverseBindingListener) =
    setOnScrollChangeListener(View.OnScrollChangeListener { _, _, newY, _, oldY ->
        if(newY != oldY) {
            change.onChange()
        }
    })
