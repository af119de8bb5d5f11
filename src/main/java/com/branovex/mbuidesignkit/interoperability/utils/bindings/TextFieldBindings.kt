/*
 * Data binding adapters that pass values from layout XML straight to the matching properties,
 * setters or listeners of the MB text field widgets. The ones on MBBaseTextField serve every
 * subclass, while hintVisibility needs an MBTextField and the PIN adapters need an MBPinTextInput.
 * Each adapter runs when the binding sets or changes its attribute, so values applied later
 * replace earlier ones.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBBaseTextField
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBHintVisibility
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextInputType

@BindingAdapter("onValueChange")
fun MBBaseTextField.setOnValueChange(listener: MBBaseTextField.ValueChangedListener) {
    setValueChangeListener(listener)
}

@BindingAdapter("isMandatory")
fun MBBaseTextField.setIsMandatory(isMandatory: Boolean) {
    this.isMandatory = isMandatory
}

@BindingAdapter("hintVisibility")
fun MBTextField.hintVisibility(visibility: MBHintVisibility) {
    hintVisibility = visibility
}

/**
 * The nullable parameter lets an expression that evaluates to null clear the hint instead of
 * failing the binding.
 */
@BindingAdapter("app:hint")
fun MBBaseTextField.hint(hint: String?) {
    this.hint = hint
}

@BindingAdapter("app:infoText")
fun MBBaseTextField.infoText(infoText: String?) {
    this.infoText = infoText
}

@BindingAdapter("app:supportingText")
fun MBBaseTextField.supportingText(supportingText: String?) {
    this.supportingText = supportingText
}

@BindingAdapter("app:setError")
fun MBBaseTextField.setError(setError: Boolean) {
    this.setError = setError
}

@BindingAdapter("app:textInputType")
fun MBBaseTextField.textInputType(textInputType: MBTextInputType) {
    this.textInputType = textInputType
}

/**
 * Inside this body a member setPinListener with the same signature would take precedence over this
 * extension, since Kotlin resolves members before extensions.
 */
@BindingAdapter("pinListener")
fun MBPinTextInput.setPinListener(listener: MBPinTextInput.PinListener) {
    setPinListener(listener)
}

/**
 * The attribute name differs from the property it writes, which is pinInputLength.
 */
@BindingAdapter("app:inputLength")
fun MBPinTextInput.setInputLength(inputLength: Int) {
    pinInputLength = inputLength
}

@BindingAdapter("lastDigitEnteredListener")
fun MBPinTextInput.setLastDigitEnteredListener(listener: MBPinTextInput.LastDigitEnteredListener) {
    setLastDigitEnteredListener(listener)
}
