/*
 * Applies size spans so one matched part of a text renders at another size. setSectionOfTextSize
 * builds a new builder and searches ignoring case, while the path helpers mark the first exact
 * match on an existing Spannable in place and do nothing when it is absent.
 */
package com.zalleno.bloodpressure.utilskotlin

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan

import java.util.Locale

/*
* Helpers to change the size of some
* parts of a text.
* */
object SpannableTools {

    /**
     * Only the first match is sized, in dp because the dip flag is true; "Blood pressure" with
     * "PRESSURE" gives start 6 and end 14. Blank or unmatched input returns the text without a
     * span.
     */
    fun setSectionOfTextSize(text: String, textToChangeSize: String, size: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        var start = -1
        var end = -1

        if (textToChangeSize.isNotEmpty() && textToChangeSize.trim { it <= ' ' } != "")
        {
            start = text.lowercase(Locale.US).indexOf(textToChangeSize.lowercase(Locale.US))
            end = start + textToChangeSize.lowercase(Locale.US).length
            if ((start < 0) || (end < 0))
            {
                spannableStringBuilder.append(text)
                return spannableStringBuilder
            }
        }
        else
        {
            spannableStringBuilder.append(text)
            return spannableStringBuilder
        }

        if (start >= 0 && end >= 0)
        {
            spannableStringBuilder.append(text)
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(size, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableStringBuilder
    }

    /**
     * increaseTime multiplies the current size, so 1.5 makes the match half again as large.
     */
    fun increaseFontSizeForPath(spannable: Spannable, path: String, increaseTime: Float) {
        val start = spannable.toString().indexOf(path)
        if (start < 0) return
        val end = start + path.length
        spannable.setSpan(RelativeSizeSpan(increaseTime), start, end, 0)
    }

    /**
     * Size here is in pixels, unlike the dp used by setSectionOfTextSize.
     */
    fun setFontSizeForPath(spannable: Spannable, path: String, fontSizeInPixel: Int) {
        val start = spannable.toString().indexOf(path)
        if (start < 0) return
        val end = start + path.length
        spannable.setSpan(AbsoluteSizeSpan(fontSizeInPixel), start, end, 0)
    }

}
