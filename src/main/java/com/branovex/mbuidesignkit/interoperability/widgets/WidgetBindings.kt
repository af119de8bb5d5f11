/*
 * Connects the kit's Compose-backed views to Android data binding: each BindingAdapter maps an XML
 * attribute onto a property or setup call of its receiver view. The two InverseBindingAdapter
 * pairs give text and checked two-way binding. In each pair, the AttrChanged adapter installs a
 * callback that calls InverseBindingListener.onChange, and data binding then reads the value back
 * through the matching getter, getTextValue or getChecked. Receivers range from the shared base
 * view to specific widgets, so an attribute applies only where the layout's view type matches the
 * adapter's receiver.
 */
package com.branovex.mbuidesignkit.interoperability.widgets

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.branovex.mbuidesignkit.interoperability.components.cards.MBImageCard
import com.branovex.mbuidesignkit.interoperability.components.pickers.MBVerticalPicker
import com.branovex.mbuidesignkit.interoperability.widgets.avatar.MBAvatar
import com.branovex.mbuidesignkit.interoperability.widgets.chips.MBChip
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBAutocompleteTextView
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBBaseTextField
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextField
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBSelectBox
import com.branovex.mbuidesignkit.interoperability.widgets.pageindicator.MBPageIndicatorView
import com.branovex.mbuidesignkit.interoperability.widgets.progressindicator.MBAbstractProgressIndicator
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTextView

/**
 * Only views that implement AbstractComposeViewListeners receive the listener; on any other
 * AbstractComposeView the attribute has no effect. A null listener still installs a lambda, which
 * then does nothing, and a non-null one is handed this view as the clicked view.
 */
@BindingAdapter("app:onClick")
fun AbstractComposeView.setButtonClickListener(clickListener: View.OnClickListener?) {
    if (this is AbstractComposeViewListeners)
        this.clickListener = { clickListener?.onClick(this) }
}

/**
 * Any bound type is accepted and shown through toString, so an Int 5 becomes the text "5".
 */
@BindingAdapter("text")
fun MBBaseAbstractComposeView.setTextValue(text: Any?) {
    // A null binding value sets the text to null.
    this.text = text?.toString()
}

/**
 * Unlike the text adapter, a null resource id leaves the current text as it is rather than
 * clearing it.
 */
@BindingAdapter("textRes")
fun MBBaseAbstractComposeView.setTextResValue(@StringRes resId: Int?) {
    resId?.let {
        text = context.getString(resId)
    }
}

@InverseBindingAdapter(
    attribute = "text",
    event = "textAttrChanged"
)
/**
 * Reports null text as an empty string, so a bound String field never receives null when the view
 * changes.
 */
fun MBBaseAbstractComposeView.getTextValue(): String {
    return text ?: ""
}

/**
 * Pin fields report only through pinCompleteListener, while other text fields report on each value
 * change. Because the pin check comes first, a view matching both types takes the pin path. Any
 * other view gets no callback, so its text never flows back to the model.
 */
@BindingAdapter("textAttrChanged")
fun MBBaseAbstractComposeView.setTextFieldListener(listener: InverseBindingListener?) {
    if (this is MBPinTextField)
        pinCompleteListener = {
            listener?.onChange()
        }
    else if (this is MBBaseTextField)
        setOnValueChangeListener {
            listener?.onChange()
        }
}

/**
 * Stores the listener in checkedChangeListener, separate from onCheckedChange, so it can coexist
 * with a checkedAttrChanged binding on the same view.
 */
@BindingAdapter("onCheckedChanged")
fun MBBaseAbstractCompoundButton.setOnCheckedChange(listener: MBBaseAbstractCompoundButton.CheckedChangedListener) {
    setonCheckedChangeListener(listener)
}

@BindingAdapter("checked")
fun MBBaseAbstractCompoundButton.setChecked(checked: Boolean) {
    this.checked = checked
}

@InverseBindingAdapter(
    attribute = "checked",
    event = "checkedAttrChanged"
)
/**
 * Read by data binding after checkedAttrChanged fires, to copy the view's current checked value
 * back into the model.
 */
fun MBBaseAbstractCompoundButton.getChecked(): Boolean {
    return checked
}

/**
 * The one-parameter lambda resolves to the (Boolean) -> Unit overload and replaces
 * onCheckedChange, dropping any callback set earlier through that overload or the
 * platform-listener one. The isChecked argument goes unused because the inverse adapter reads
 * checked itself.
 */
@BindingAdapter("checkedAttrChanged")
fun MBBaseAbstractCompoundButton.setCheckedListener(changeListener: InverseBindingListener?) {
    setOnCheckedChangeListener { isChecked -> changeListener?.onChange() }
}

@BindingAdapter("isError")
fun MBBaseAbstractCompoundButton.setError(isError: Boolean) {
    this.isError = isError
}

@BindingAdapter("progress")
fun MBAbstractProgressIndicator.setProgress(progress: Float) {
    this.progress = progress
}

@BindingAdapter("app:isProcessing")
fun MBBaseAbstractComposeView.isProcessing(isProcessing: Boolean) {
    this.isProcessing = isProcessing
}

@BindingAdapter("drawableTint")
fun MBTextView.setDrawableTint(colorId: Int) {
    drawableTint = colorId
}

/**
 * The Drawable parameter is non-null in Kotlin, so the entry check throws if a binding passes null
 * instead of clearing the drawable; the same holds for the other drawable adapters below.
 */
@BindingAdapter("drawableStart")
fun MBTextView.setDrawableStart(image: Drawable) {
    drawableStart = image
}

@BindingAdapter("drawableEnd")
fun MBTextView.setDrawableEnd(image: Drawable) {
    drawableEnd = image
}

@BindingAdapter("drawableRight")
fun MBTextView.setDrawableRight(image: Drawable) {
    drawableRight = image
}

@BindingAdapter("drawableLeft")
fun MBTextView.setDrawableLeft(image: Drawable) {
    drawableLeft = image
}

@BindingAdapter("drawableTop")
fun MBTextView.setDrawableTop(image: Drawable) {
    drawableTop = image
}

@BindingAdapter("drawableBottom")
fun MBTextView.setDrawableBottom(image: Drawable) {
    drawableBottom = image
}

/**
 * The padding Float is stored as given, with no unit conversion in this adapter.
 */
@BindingAdapter("drawablePadding")
fun MBTextView.setDrawablePadding(padding: Float) {
    drawablePadding = padding
}

/**
 * A null value is passed through, so binding null clears annotatedString rather than being
 * skipped.
 */
@BindingAdapter("annotatedText")
fun MBTextView.annotatedText(annotatedString: AnnotatedString?) {
    this.annotatedString = annotatedString
}

@BindingAdapter("inlineContent")
fun MBTextView.inlineContent(inlineContent: Map<String, InlineTextContent>) {
    this.inlineContent = inlineContent
}

/**
 * Declared on the base view, so every kit view accepts selectedIndex; the index is stored as
 * given, with no range check here.
 */
@BindingAdapter("selectedIndex")
fun MBBaseAbstractComposeView.setSelectedIndex(index: Int) {
    selectedIndex = index
}

@BindingAdapter("app:isCardActivated")
fun MBImageCard.isCardActivated(isCardActivated: Boolean) {
    this.isCardActivated = isCardActivated
}

/**
 * The whole list goes to setupPicker on each binding update; items are typed Any, so any element
 * type is accepted.
 */
@BindingAdapter("app:itemsList")
fun MBVerticalPicker.setupItemsList(list: List<Any>) {
    setupPicker(list)
}

@BindingAdapter("app:dropDownOptions")
fun MBSelectBox.dropDownListItems(dropDownList: List<String>) {
    setupItems(dropDownList)
}

@BindingAdapter("app:suggestionList")
fun MBAutocompleteTextView.suggestionList(suggestions: List<String>) {
    setSuggestionsList(suggestions)
}

@BindingAdapter("app:activeIndex")
fun MBPageIndicatorView.activeIndex(activeIndex: Int) {
    this.activeIndex = activeIndex
}

@BindingAdapter("app:radioOptions")
fun MBRadioGroup.radioOptions(options: List<String>) {
    setRadioOptions(options)
}

@BindingAdapter("app:isSelected")
fun MBChip.setSelected(isSelected: Boolean) {
    setSelected(isSelected)
}

@BindingAdapter("onSelectionChanged")
fun MBChip.setOnSelectionChangedListener(listener: MBChip.SelectionChangedListener) {
    setOnSelectionChangedListener(listener)
}

@BindingAdapter("onCloseClick")
fun MBAbstractCloseableView.setOnCloseClickedListener(listener: MBAbstractCloseableView.CloseClickedListener) {
    setOnCloseClickedListener(listener)
}

/**
 * Targets MBAbstractBadgeView, so every subtype shares the badgeCount and showBadge attributes.
 */
@BindingAdapter("app:badgeCount")
fun MBAbstractBadgeView.setBadgeCount(badgeCount: Int) {
    this.badgeCount = badgeCount
}

@BindingAdapter("app:showBadge")
fun MBAbstractBadgeView.showBadge(showBadge: Boolean) {
    this.showBadge = showBadge
}

@BindingAdapter("app:userInitials")
fun MBAvatar.setUserInitials(initials: String) {
    userInitials = initials
}

/**
 * onSelectionChanged is also bound for MBChip; data binding picks between the two adapters by the
 * view's type.
 */
@BindingAdapter("onSelectionChanged")
fun MBAvatar.setOnSelectionChangedListener(listener: MBAvatar.SelectionChangedListener) {
    setOnSelectionChangedListener(listener)
}

/**
 * Declared on the base view, so any kit view accepts isWidget.
 */
@BindingAdapter("isWidget")
fun MBBaseAbstractComposeView.setWidgetType(isWidget: Boolean) {
    this.isWidget = isWidget
}

/**
 * The extension's name differs from the member setOnDismissActionListener it calls, so the call
 * cannot resolve back to this function.
 */
@BindingAdapter("onDismissAction")
fun MBAbstractDismissibleView.setOnDismissListener(listener: MBAbstractDismissibleView.OnDismissClickedListener) {
    setOnDismissActionListener(listener)
}
