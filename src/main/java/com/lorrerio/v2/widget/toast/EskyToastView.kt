/*
 * A padded, centred text view whose text colour is set once at construction. render sets the text
 * and picks the background colour from the view model's type, and it can be called again to change
 * both.
 */
package com.lorrerio.v2.widget.toast

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.esky.R

/** The app's toast: a message on a colour that tells good news from bad. */
class EskyToastView(context: Context) : AppCompatTextView(context) {
    enum class Type { POSITIVE, NEGATIVE }

    class ViewModel(val text: String, val type: Type)

    init {
        /**
         * Converts 16 dp to pixels at the view's density, e.g. 32 at density 2.0; toInt truncates
         * any fraction.
         */
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.toast_text))
    }

    fun render(viewModel: ViewModel) {
        text = viewModel.text
        setBackgroundResource(
            when (viewModel.type) {
                Type.POSITIVE -> R.color.toast_positive
                Type.NEGATIVE -> R.color.toast_negative
            }
        )
    }
}
