/*
 * One FAQ entry: a question and its answer paragraphs, read from "question" and "answer".
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class BetaProgramFAQItem(
    @SerializedName("question")
    var question: String,
    @SerializedName("answer")
    val answers: List<String> = emptyList()
)
