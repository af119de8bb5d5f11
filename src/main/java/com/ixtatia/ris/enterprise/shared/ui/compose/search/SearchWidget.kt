/*
 * A search bar that keeps its own text in local state, and whose height and inner content shrink
 * as an expand progress goes from 1 to 0. Each edit updates the local text and is passed to
 * onTextChange. Focus changes come through the shared interaction source and drive both onFocus
 * and the border colour. The leading icon either focuses the field or, once isSearchStarted is
 * true, clears focus, calls onSearch and empties the text. calculateInnerAlphaScale turns the
 * progress into the alpha of the icon and the text field.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Height in dp of the bordered field alone. The outer column adds the top padding and the bottom
 * padding to it.
 */
const val HEIGHT = 48

private const val EDIT_CORNER_RADIUS = 5

private const val FULL_ALPHA = 1f
private const val INVISIBLE_ALPHA = 0f
private const val INNER_ALPHA_FADE_START = 0.95f
private const val INNER_ALPHA_FADE_END = 0.75f
/**
 * Works out to 1 / 0.2 = 5, so alpha rises from 0 to 1 across the 0.75 to 0.95 band of progress.
 */
private const val SCALE_FACTOR = 1f / (INNER_ALPHA_FADE_START - INNER_ALPHA_FADE_END)

private const val HINT_MAX_LINES = 1

@Composable
fun SearchWidget(
	initialText: String = "",
	hint: String = stringResource(id = R.string.mystar_vehicle_tab_search_bar_placeholder),
	@DrawableRes searchIcon: Int = R.drawable.ic_search_vector,
	@DrawableRes cancelIcon: Int = R.drawable.ic_arrow_start,
	onTextChange: ((String) -> Unit)? = null,
	onFocus: (() -> Unit)? = null,
	onSearch: (() -> Unit)? = null,
	isSearchStarted: Boolean = false,
	isCompact: Boolean = false,
	// expandProgress - from 0 to 1
	expandProgress: Float = 1f,
) {
	// Only the height uses the clamped value. The alpha helper gets the raw progress, but it maps
	// anything below 0.75 to 0 and anything from 0.95 up to 1, so the result is the same.
	val expandProgressNormalized = expandProgress.coerceIn(0f, 1f)

	// remember has no key, so initialText is read only on first composition. A later change to the
	// parameter does not reset the field.
	var searchInput by remember { mutableStateOf(initialText) }

	val interactionSource = remember { MutableInteractionSource() }
	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current

	val isFocused = interactionSource.collectIsFocusedAsState()
	// onFocus fires once each time the field gains focus.
	LaunchedEffect(isFocused.value) {
		onFocus?.let { onFocusFun ->
			if (isFocused.value) {
				onFocusFun()
			}
		}
	}

	// Attached to the text field through the focusRequester modifier. Both icon buttons request
	// focus through it.
	val requester = FocusRequester()

	val shape = RoundedCornerShape(EDIT_CORNER_RADIUS.dp)
	// Compact mode uses a 1 dp bottom gap instead of the default padding. This shortens both the
	// total height and the inset.
	val bottomPaddingDp = if (isCompact) {
		1.dp
	} else {
		AppTheme.dimensions.paddingDefault
	}
	val modifier = Modifier
		.fillMaxWidth()
		.animateContentSize(
			animationSpec = snap()
		)
		.height((HEIGHT.dp + AppTheme.dimensions.paddingDefault + bottomPaddingDp) * expandProgressNormalized)
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Insets the field by the same paddings that were added to the column height, then clips
		// it to the rounded shape and borders it. The border is accent-coloured while the field
		// has focus.
		val modifder = Modifier
			.fillMaxSize()
			.padding(
				start = AppTheme.dimensions.paddingDefault,
				top = AppTheme.dimensions.paddingDefault,
				end = AppTheme.dimensions.paddingDefault,
				bottom = bottomPaddingDp
			)
			.clip(
				shape
			)
			.background(
				color = AppTheme.colors.textFieldBackground
			)
			.border(
				width = 1.dp,
				shape = shape,
				color = if (isFocused.value) {
					AppTheme.colors.accentPrimary
				} else {
					AppTheme.colors.grey2_5
				}
			)

		Row(
			modifier = modifder,
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.SpaceBetween
		) {
			val innerAlphaScale = calculateInnerAlphaScale(expandProgress = expandProgress)
			// Once a search has started, this button acts as cancel: it clears focus with force,
			// hides the keyboard, calls onSearch and empties the text. onTextChange is not called
			// on this path.
			IconButton(onClick = {
				if (isSearchStarted) {
					focusManager.clearFocus(true)
					keyboardController?.hide()
					onSearch?.invoke()
					searchInput = ""
				} else {
					requester.requestFocus()
					keyboardController?.show()
				}
			}) {
				Icon(
					modifier = Modifier.alpha(innerAlphaScale),
					painter = painterResource(
						id = if (isSearchStarted) cancelIcon else searchIcon,
					),
					contentDescription = null,
					tint = AppTheme.colors.grey0,
				)
			}
			// The shared interactionSource passed below is what feeds isFocused above.
			BasicTextField(value = searchInput,
				onValueChange = {
					searchInput = it
					onTextChange?.invoke(it)
				},
				modifier = Modifier
					.weight(1f)
					.alpha(innerAlphaScale)
					.focusRequester(requester)
					.fillMaxSize(),
				textStyle = AppTheme.typography.body1.copy(
					color = AppTheme.colors.textPrimary,
				),
				keyboardOptions = KeyboardOptions(
					imeAction = ImeAction.Search,
				),
				keyboardActions = KeyboardActions {
					// The keyboard Search action always dismisses the keyboard and focus. It calls
					// onSearch only when the input is empty and a callback was given.
					keyboardController?.hide()
					focusManager.clearFocus()
					if (searchInput.isEmpty() && onSearch != null) {
						onSearch.invoke()
					}
				},
				singleLine = false,
				maxLines = HINT_MAX_LINES,
				interactionSource = interactionSource,
				cursorBrush = SolidColor(AppTheme.colors.accentPrimary),
				decorationBox = { innerTextField ->
					ConstraintLayout {
						val hintRef = createRef()

						// Hint is shown while the field is empty and not focused
						if (searchInput.isEmpty() && !isFocused.value) {
							Text(
								text = hint,
								modifier = Modifier.constrainAs(hintRef) {
									start.linkTo(parent.start)
									centerVerticallyTo(parent)
								},
								color = AppTheme.colors.grey0,
								style = AppTheme.typography.body1,
								maxLines = HINT_MAX_LINES,
							)
						}

						// Drawn after the hint so that the cursor and typed text sit on top of it
						// inside the same layout.
						innerTextField()
					}
				}
			)
			// The clear button exists only while there is text. It empties the field, reports ""
			// to onTextChange, then refocuses the field and shows the keyboard.
			if (searchInput.isNotEmpty()) {
				IconButton(
					onClick = {
						searchInput = ""
						onTextChange?.invoke("")
						requester.requestFocus()
						keyboardController?.show()
					},
					content = {
						Icon(
							tint = AppTheme.colors.grey0,
							modifier = Modifier.size(AppTheme.dimensions.iconSizeMedium),
							painter = painterResource(id = R.drawable.ic_close),
							contentDescription = null,
						)
					}
				)
			}
		}
	}
}


/**
 * Renders the widget with all defaults: empty text, full expansion and the default hint.
 */
@MyStarPreview
@Composable
private fun SearchPreview() {
	AppTheme {
		SearchWidget()
	}
}

/**
 * Examples: 0.85 gives (0.85 − 0.75) × 5 = 0.5; 0.75 gives 0; 0.7 gives 0; 0.95 or 1 gives 1.
 */
private fun calculateInnerAlphaScale(expandProgress: Float): Float {
	val innerAlphaScale = when {
		expandProgress < INNER_ALPHA_FADE_START -> {
			if (expandProgress < INNER_ALPHA_FADE_END) {
				INVISIBLE_ALPHA
			} else {
				(expandProgress - INNER_ALPHA_FADE_END) * SCALE_FACTOR
			}
		}

		else -> FULL_ALPHA
	}
	return innerAlphaScale
}
