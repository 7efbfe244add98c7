/*
 * Builds the dialog in onCreateDialog from a fixed error title, the message stored under
 * InfoDialogArgs.KEY_MESSAGE and a confirm button.
 */
package com.torvevan.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvevan.R;

import unnamed.InfoDialogArgs;

/**
 * Shows an error message (arguments from InfoDialogArgs) with an OK button.
 */
public class InfoAlertDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the message is null, so only the title and the button show; the null
        // button listener means a tap just dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_error)
                .setMessage(getArguments() == null ? null : getArguments().getString(InfoDialogArgs.KEY_MESSAGE))
                .setPositiveButton(R.string.dialog_confirm, null)
                .create();
    }
}
