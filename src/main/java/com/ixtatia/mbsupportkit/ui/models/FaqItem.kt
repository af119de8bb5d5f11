package com.ixtatia.mbsupportkit.ui.models

import com.ixtatia.mbsupportkit.logic.ui.Identifiable

/**
 * A data model representing a single Frequently Asked Question (FAQ) item.
 *
 * This class encapsulates the core information needed to display an FAQ entry in list or detail views.
 * It implements [Identifiable].
 *
 * @property identifier A unique integer ID exposed through the [Identifiable] interface.
 * @property title The text of the question to be displayed.
 * @property explanation The text of the answer to the question.
 */
data class FaqItem(
    override val identifier: Int,

    val title: String,

    val explanation: String
) : Identifiable
