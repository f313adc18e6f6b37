/*
 * Builds the about dialog: it inflates programm_info, sets the launcher icon and fills the text
 * from about_info with the app name and the installed versionName. The version is empty when the
 * package reports none. An AlertDialog wraps the view, and its only button dismisses it.
 */
package com.zalleno.bloodpressure

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zalleno.bloodpressure.databinding.ProgrammInfoBinding

/**
 * The about box on programm_info: the app icon, its name and version.
 */
class AboutDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ProgrammInfoBinding.inflate(layoutInflater)
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        binding.imageViewReview.setImageResource(R.mipmap.ic_launcher)
        binding.textViewInfo.text = getString(R.string.about_info, getString(R.string.app_name), version)
        return AlertDialog.Builder(context)
            .setTitle(R.string.menu_about)
            .setView(binding.root)
            .setPositiveButton(R.string.dialog_info_ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        /**
         * Takes no arguments, because everything shown is read when the dialog is created.
         */
        fun newInstance(): AboutDialogFragment {
            return AboutDialogFragment()
        }
    }
}
