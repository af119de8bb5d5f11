/*
 * Wraps the Compose sliding toggle in a View-system button group so it can be placed from XML or
 * view code. The group's inherited selected index, enabled flag and listeners are passed into the
 * composable. Each tap writes the new index back to the group, then notifies the lambda callback
 * and then the listener object.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.slidingToggles

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractButtonGroup
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.slidingToggles.ToggleButton

class MBSlidingToggle @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : MBAbstractButtonGroup(context, attrs, defStyle) {

	/**
	 * Backed by Compose state, so assigning a new list recomposes the toggle with the new options.
	 */
	var toggleButtons: List<ToggleButton> by mutableStateOf(listOf())

	@Composable
	override fun Content() {
		MBUiDesignTheme {
			com.branovex.mbuidesignkit.widgets.slidingToggles.MBSlidingToggle(
				modifier = getLayoutParamModifier(Modifier),
				optionsList = toggleButtons,
				selectedIndex = selectedIndex,
				enabled = isEnabled,
				onOptionSelected = remember(this) {
					{ index: Int ->
						selectedIndex = index
						onOptionSelected.invoke(index)
						optionSelectedListener?.onOptionSelected(index)
					}
				}
			)
		}
	}
}
