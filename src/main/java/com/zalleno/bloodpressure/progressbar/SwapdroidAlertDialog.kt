/*
 * Everything is decided at construction: the private constructor copies the Builder's fields into
 * the inflated binding and a plain Dialog and wires the buttons, after which only show and dismiss
 * remain. Builder gathers the settings through chained setters that return itself, and build()
 * constructs and shows in one step. Unset colours are 0, so the background and the button tints
 * default to transparent.
 */
package com.zalleno.bloodpressure.progressbar

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View

import com.zalleno.bloodpressure.databinding.SwapdroidAlertDialogBinding

/**
 * Alert dialog on the swapdroid_alert_dialog layout: title, message, icon and up to two buttons.
 * It is made through Builder, whose build() also shows it. Either button dismisses the dialog;
 * the negative one then calls its listener.
 */
class SwapdroidAlertDialog private constructor(builder: Builder) {

    /**
     * The Dialog uses the Builder's activity as its context, so it takes that activity's theme and
     * needs the activity's window to show.
     */
    private val dialog: Dialog = Dialog(builder.activity)
    /**
     * Inflated without a parent; setContentView below makes it the dialog's content.
     */
    private val binding: SwapdroidAlertDialogBinding = SwapdroidAlertDialogBinding.inflate(builder.activity.layoutInflater)

    init {
        // A null title or message shows as empty text.
        binding.title.text = builder.title
        binding.message.text = builder.message
        // GONE rather than INVISIBLE, so a hidden message takes no space.
        binding.message.visibility = if (builder.messageVisible) View.VISIBLE else View.GONE
        binding.background.setBackgroundColor(builder.backgroundColor)
        // With 0 no image is set here, so the icon view shows whatever the layout gives it.
        if (builder.icon != 0) {
            binding.icon.setImageResource(builder.icon)
        }
        // iconVisibility stays null unless setIcon was called, and null is not Visible, so the
        // icon is hidden by default.
        binding.icon.visibility = if (builder.iconVisibility == SwapdroidIcon.Visible) View.VISIBLE else View.GONE
        // cancellable drives both the close icon and setCancelable below, so one setting controls
        // every way of cancelling.
        binding.cancelIcon.visibility = if (builder.cancellable) View.VISIBLE else View.GONE
        binding.cancelIcon.setOnClickListener { dialog.dismiss() }

        binding.positiveBtn.text = builder.positiveBtnText
        binding.positiveBtn.backgroundTintList = ColorStateList.valueOf(builder.positiveBtnBackground)
        binding.positiveBtn.visibility = if (builder.positiveVisible) View.VISIBLE else View.GONE
        // The positive button only dismisses; Builder offers no listener for it.
        binding.positiveBtn.setOnClickListener { dialog.dismiss() }

        binding.negativeBtn.text = builder.negativeBtnText
        binding.negativeBtn.backgroundTintList = ColorStateList.valueOf(builder.negativeBtnBackground)
        binding.negativeBtn.visibility = if (builder.negativeVisible) View.VISIBLE else View.GONE
        // The dialog is dismissed before the listener runs, so the listener can open another
        // dialog without this one still showing.
        binding.negativeBtn.setOnClickListener {
            dialog.dismiss()
            builder.negativeListener?.OnClick()
        }

        dialog.setContentView(binding.root)
        // With false, the back key and taps outside no longer close the dialog.
        dialog.setCancelable(builder.cancellable)
        // animation is null by default, so without setAnimation(POP) the dialog appears without an
        // entry animation.
        if (builder.animation == SwapdroidAnimation.POP) {
            // POP starts the content at 80% size and scales it to full size over 200 ms; this runs
            // during construction, just before build() shows the dialog.
            binding.root.scaleX = 0.8f
            binding.root.scaleY = 0.8f
            binding.root.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Holds the settings until build(); the dialog's constructor reads the internal fields
     * directly.
     */
    class Builder(internal val activity: Activity) {
        internal var title: String? = null
        internal var message: String? = null
        internal var messageVisible = true
        /**
         * Colour ints default to 0, which is fully transparent.
         */
        internal var backgroundColor = 0
        internal var positiveBtnText: String? = null
        internal var positiveBtnBackground = 0
        /**
         * Both buttons and the message are visible unless they are turned off.
         */
        internal var positiveVisible = true
        internal var negativeBtnText: String? = null
        internal var negativeBtnBackground = 0
        internal var negativeVisible = true
        internal var animation: SwapdroidAnimation? = null
        /**
         * Defaults to true: the close icon is shown, and back or an outside tap closes the dialog.
         */
        internal var cancellable = true
        internal var icon = 0
        internal var iconVisibility: SwapdroidIcon? = null
        internal var negativeListener: SwapdroidAlertDialogListener? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun isMessageVisible(visible: Boolean): Builder {
            messageVisible = visible
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            backgroundColor = color
            return this
        }

        fun setPositiveBtnText(text: String?): Builder {
            positiveBtnText = text
            return this
        }

        fun setPositiveBtnBackground(color: Int): Builder {
            positiveBtnBackground = color
            return this
        }

        fun isPositiveVisible(visible: Boolean): Builder {
            positiveVisible = visible
            return this
        }

        fun setNegativeBtnText(text: String?): Builder {
            negativeBtnText = text
            return this
        }

        fun setNegativeBtnBackground(color: Int): Builder {
            negativeBtnBackground = color
            return this
        }

        fun isNegativeVisible(visible: Boolean): Builder {
            negativeVisible = visible
            return this
        }

        fun setAnimation(animation: SwapdroidAnimation): Builder {
            this.animation = animation
            return this
        }

        fun isCancellable(cancellable: Boolean): Builder {
            this.cancellable = cancellable
            return this
        }

        /**
         * icon is a drawable id; 0 leaves the icon view empty.
         */
        fun setIcon(icon: Int, visibility: SwapdroidIcon): Builder {
            this.icon = icon
            iconVisibility = visibility
            return this
        }

        /**
         * Only the negative button can report a click, and its listener runs after the dialog is
         * dismissed.
         */
        fun OnNegativeClicked(listener: SwapdroidAlertDialogListener): Builder {
            negativeListener = listener
            return this
        }

        /**
         * Builds the dialog and shows it.
         */
        fun build(): SwapdroidAlertDialog {
            // Every build() makes and shows a new dialog, so calling it twice shows two.
            val alertDialog = SwapdroidAlertDialog(this)
            alertDialog.show()
            // The returned dialog is already showing; keep it to dismiss it later from code.
            return alertDialog
        }
    }
}
