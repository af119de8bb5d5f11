package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A data model representing the content of an accordion.
 *
 * This model defines the structure and content of a single accordion item,
 * including the heading, subheading, description, and optional content. The content is
 * a composable function.
 *
 * @property heading The title of the accordion used as the primary text in the header.
 * @property headingColor The color of the heading text in the header. Default is null.
 * @property headingStyle Defines the visual style and presentation mode of the accordion's heading.
 * @property subheading Optional secondary title displayed below the heading.
 * @property description Optional descriptive text providing additional context about the accordion.
 * @property content An optional composable function that renders the accordion's content.
 *
 * Example usage:
 * ```
 * val accordionData = AccordionModel(
 *     heading = "Section Title",
 *     subheading = "Optional Section Subtitle",
 *     description = "This section contains important information about the topic.",
 *     content = {
 *         // Composable content goes here
 *         Column {
 *             Text("Details about the content...")
 *             // More composable content...
 *         }
 *     }
 * )
 * ```
 */
data class AccordionModel(
    val heading: String,
    val headingColor: Color? = null,
    val headingStyle: CellTitleStyle = CellTitleStyle.HEADLINE,
    val subheading: String? = null,
    val description: String? = null,
    val content: (@Composable () -> Unit)? = null
)
