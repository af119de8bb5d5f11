/*
 * Converts an Android SpannableStringBuilder into a Compose AnnotatedString plus a map of inline
 * image content, returned together as a pair. The converter walks the spans in order of start and
 * then end offset. A cursor marks how much source text is already copied, so text shared by nested
 * or overlapping non-image spans is copied once. Each span first copies any uncopied text up to
 * its end, then adds its own style, URL annotation or paragraph style over its source range.
 * ImageSpans instead append inline-content placeholders whose ids are keys in the returned map, so
 * a caller must pass that map with the string for images to render.
 */
package com.branovex.mbuidesignkit.widgets.textView

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TabStopSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6sp

/**
 * Span types with no branch in the when below still copy their text but add nothing. Opting in to
 * ExperimentalTextApi is needed for UrlAnnotation and addUrlAnnotation.
 */
@OptIn(ExperimentalTextApi::class)
fun spannableToAnnotatedString(spannable: SpannableStringBuilder): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    val builder = AnnotatedString.Builder()
    val inlineContentMap = mutableMapOf<String, InlineTextContent>()

    val text = spannable.toString()
    // Requesting Any returns spans of every type in the range, including types the when below has
    // no branch for.
    val spans = spannable.getSpans(0, text.length, Any::class.java)

    // Учитываем порядок спанов при добавлении
    val sortedSpans =
        spans.sortedWith(compareBy(spannable::getSpanStart, spannable::getSpanEnd))

    // Source offset up to which text has already been appended; it only moves forward, through
    // maxOf at the end of each iteration.
    var last = 0
    // The placeholder id grows in place by appending the counter: the first image gets image_0,
    // the second image_01, the third image_012, so each id is longer than the one before and map
    // keys never collide.
    var imgName = "image_"
    var generalNumber = 0
    sortedSpans.forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)

        // Добавляем текст до спана
        if (last < start) {
            // Copies plain text between the copied position and this span's start, e.g. last 3 and
            // start 7 copies source characters 3 to 6.
            builder.append(text.substring(last, start))
        }

        // Обработка ImageSpan
        if (span is ImageSpan) {
            // The id passed to appendInlineContent must equal the map key below. Otherwise Compose
            // finds no content for the alternate text.
            imgName += generalNumber
            // The span's covered source text becomes the placeholder's alternate text; since last
            // advances past end after this iteration, later spans do not copy that text again.
            builder.appendInlineContent(imgName, text.substring(start, end))
            generalNumber++
            inlineContentMap[imgName] = InlineTextContent(
                Placeholder(
                    MBUnit_x6sp,
                    MBUnit_x6sp,
                    PlaceholderVerticalAlign.Top
                )
            ) {
                // Every image gets the same MBUnit_x6sp square placeholder aligned to the line
                // top, whatever the drawable's own size, and the drawable is painted into it
                // through rememberDrawablePainter.
                Image(
                    painter = rememberDrawablePainter((span as ImageSpan).drawable),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
            }
        }


        // Добавляем текст с аннотациями для спана
        if (last < end && span !is ImageSpan) {
            // The part of the span's source text not yet appended is appended here. Styles below
            // are applied with the same source start and end offsets.
            builder.append(text.substring(maxOf(last, start), end))
        }

        // Применяем текущий спан
        listOf(span)
            .forEach {
                // Only the current span is applied in this pass.
                when (it) {
                    is URLSpan -> {
                        // A URL span both records its URL as an annotation over the range,
                        // readable later with getUrlAnnotations, and underlines the same range.
                        builder.addUrlAnnotation(UrlAnnotation(it.url), start, end)
                        builder.addStyle(
                            SpanStyle(textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )
                    }

                    is ForegroundColorSpan -> builder.addStyle(
                        SpanStyle(color = Color(it.foregroundColor)),
                        start,
                        end
                    )

                    is BackgroundColorSpan -> builder.addStyle(
                        SpanStyle(
                            background = Color(it.backgroundColor)
                        ), start, end
                    )


                    is StrikethroughSpan -> builder.addStyle(
                        SpanStyle(textDecoration = TextDecoration.LineThrough),
                        start,
                        end
                    )

                    is UnderlineSpan -> builder.addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        start,
                        end
                    )

                    is RelativeSizeSpan -> builder.addStyle(
                        SpanStyle(fontSize = it.sizeChange.em),
                        start,
                        end
                    )

                    is SuperscriptSpan -> builder.addStyle(
                        SpanStyle(baselineShift = BaselineShift.Superscript),
                        start,
                        end
                    )

                    is SubscriptSpan -> builder.addStyle(
                        SpanStyle(baselineShift = BaselineShift.Subscript),
                        start,
                        end
                    )

                    is ScaleXSpan -> builder.addStyle(
                        SpanStyle(
                            textGeometricTransform = TextGeometricTransform(
                                scaleX = it.scaleX
                            )
                        ), start, end
                    )

                    is TypefaceSpan -> {
                        // Only these four exact family names map to Compose's generic families;
                        // any other name, including a null family, falls back to
                        // FontFamily.Default.
                        val fontFamily = when (it.family) {
                            "sans-serif" -> FontFamily.SansSerif
                            "serif" -> FontFamily.Serif
                            "monospace" -> FontFamily.Monospace
                            "cursive" -> FontFamily.Cursive
                            else -> FontFamily.Default
                        }
                        builder.addStyle(SpanStyle(fontFamily = fontFamily), start, end)
                    }

                    is BulletSpan -> {
                        // Добавляем символ маркированного списка
                        builder.append("• ")
                        // The marker was just appended at the builder's current end, after this
                        // span's copied text, and the bullet color goes on the span's source
                        // range. This branch must stay above LeadingMarginSpan because BulletSpan
                        // implements it and the first matching branch wins, so bullets get no
                        // TextIndent.
                        builder.addStyle(
                            SpanStyle(color = Color(it.color)),
                            start,
                            end
                        )
                    }

                    is TabStopSpan -> {
                        // Преобразуем в текстовый эквивалент табуляции
                        builder.append("\t")
                    }

                    is LeadingMarginSpan -> {
                        // getLeadingMargin returns pixel counts that are passed to sp unchanged,
                        // so margins of 40 and 20 become 40.sp for the first line and 20.sp for
                        // the rest.
                        val marginFirst = it.getLeadingMargin(true) // Первая строка
                        val marginRest = it.getLeadingMargin(false) // Остальные строки
                        val textIndent = TextIndent(
                            firstLine = marginFirst.sp,
                            restLine = marginRest.sp
                        )
                        builder.addStyle(ParagraphStyle(textIndent = textIndent), start, end)
                    }

                    is AlignmentSpan -> {
                        // ALIGN_NORMAL and ALIGN_OPPOSITE map to the direction-relative Start and
                        // End; any other alignment value adds no paragraph style.
                        val textAlign = when (it.alignment) {
                            Layout.Alignment.ALIGN_NORMAL -> TextAlign.Start
                            Layout.Alignment.ALIGN_CENTER -> TextAlign.Center
                            Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End
                            else -> null
                        }
                        if (textAlign != null) {
                            builder.addStyle(ParagraphStyle(textAlign = textAlign), start, end)
                        }
                    }

                    is AbsoluteSizeSpan -> {
                        // With dip set, size is converted from dp to pixels by the system display
                        // metrics, then from pixels to sp.
                        val fontSize = if (it.dip) {
                            (TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, it.size.toFloat(),
                                Resources.getSystem().displayMetrics
                            ) / Resources.getSystem().displayMetrics.scaledDensity).sp
                        } else {
                            it.size.sp
                        }
                        // Dip example: size 16 at density 2.0 and scaledDensity 2.0 gives 32 px,
                        // then 16.sp; with a 1.3 font scale scaledDensity is 2.6 and the result is
                        // about 12.3.sp. Without dip, 24 becomes 24.sp directly.
                        builder.addStyle(SpanStyle(fontSize = fontSize), start, end)
                    }

                    is StyleSpan -> {
                        // Only BOLD, ITALIC and BOLD_ITALIC produce a style; NORMAL or any other
                        // value yields null and nothing is added.
                        val style = when (it.style) {
                            Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                            Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                            Typeface.BOLD_ITALIC -> SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            )

                            else -> null
                        }
                        if (style != null) {
                            builder.addStyle(style, start, end)
                        }
                    }
                }
            }

        // Taking the max keeps last from moving backward when a span ends before an earlier,
        // longer one, e.g. after [0,10) then [2,5) it stays 10.
        last = maxOf(last, end)
    }

    // Добавляем оставшийся текст
    if (last < text.length) {
        // Text after the furthest span end; with no spans only this step runs, copying the whole
        // text unstyled.
        builder.append(text.substring(last))
    }

    return Pair(builder.toAnnotatedString(), inlineContentMap)
}
