/*
 * Collects a profile name and a medicament text. newInstance packs the id, the add/edit flag and
 * the starting texts into the fragment arguments, which survive recreation, and onCreateView reads
 * them back to fill both fields. On OK the dialog dismisses itself and passes the typed texts,
 * together with the unchanged id and flag, to the host activity.
 */
package com.zalleno.bloodpressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.zalleno.bloodpressure.databinding.DialogAddNameBinding

/**
 * Asks for a profile name and a medicament text on dialog_add_name. OK closes the dialog and hands
 * both texts, with the id and the add/edit flag it was opened with, to the hosting activity,
 * which must implement EditNameDialogListener.
 */
class EditNameDialog : DialogFragment() {

    interface EditNameDialogListener {
        fun onFinishEditDialog(
            id: Int,
            isProfileAdition: Boolean,
            isGetEmailFromAccount: Boolean,
            inputText_name: String,
            input_medicamenttext: String
        )
    }

    /**
     * requireArguments throws unless the arguments were set, as newInstance does. A null name or
     * medicament leaves that field empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAddNameBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val isProfileAdition = args.getBoolean(ARG_ADDITION)
        binding.addNewName.setText(args.getString(ARG_NAME))
        binding.addMedicament.setText(args.getString(ARG_MEDICAMENT))
        binding.buttonok.setOnClickListener {
            // If the host activity does not implement EditNameDialogListener, this cast throws
            // ClassCastException on OK.
            val listener = activity as EditNameDialogListener
            dismiss()
            // No account lookup is offered here, so the name never comes from an account.
            listener.onFinishEditDialog(
                args.getInt(ARG_ID), isProfileAdition, false,
                binding.addNewName.text.toString(), binding.addMedicament.text.toString()
            )
        }
        return binding.root
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_ADDITION = "isProfileAdition"
        private const val ARG_NAME = "name"
        private const val ARG_MEDICAMENT = "medicament"

        /**
         * name and medicament may be null. id and isProfileAdition come back unchanged in
         * onFinishEditDialog, so the host can tell an addition from an edit.
         */
        fun newInstance(id: Int, isProfileAdition: Boolean, name: String?, medicament: String?): EditNameDialog {
            val dialog = EditNameDialog()
            val args = Bundle()
            args.putInt(ARG_ID, id)
            args.putBoolean(ARG_ADDITION, isProfileAdition)
            args.putString(ARG_NAME, name)
            args.putString(ARG_MEDICAMENT, medicament)
            dialog.arguments = args
            return dialog
        }
    }
}
