/*
 * Collects the ActivityResultContract classes. PickImageUri builds its intent directly. The three
 * document contracts share DocumentContract, which either passes a caller's intent through or
 * builds one from its action, MIME type and suffix. Every contract maps its result through
 * resultUri, so a cancelled launch yields null.
 */
package com.zalleno.bloodpressure.contractresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalleno.bloodpressure.R;

/**
 * The activity result contracts of the app. Every one is launched with a null input and gives
 * back the picked or created document's Uri, or null when the user backs out. Written in Java so
 * that the null input reaches createIntent unchecked.
 */
public final class ContractsForResults {

    /**
     * Private so the class is never instantiated; it only holds the nested contracts.
     */
    private ContractsForResults() {
    }

    /**
     * Picks one image for the profile photo.
     */
    public static class PickImageUri extends ActivityResultContract<Void, Uri> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
            return new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*");
        }

        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            return resultUri(resultCode, intent);
        }
    }

    /**
     * Creates a PDF document to write into.
     */
    public static class savePdf extends DocumentContract {
        public savePdf() {
            // The suggested title is the app name followed by ".pdf".
            super(Intent.ACTION_CREATE_DOCUMENT, "application/pdf", ".pdf");
        }
    }

    /**
     * Creates a Word (docx) document to write into.
     */
    public static class saveDoc extends DocumentContract {
        public saveDoc() {
            super(Intent.ACTION_CREATE_DOCUMENT,
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx");
        }
    }

    /**
     * Opens a CSV file to import.
     */
    public static class openImport extends DocumentContract {
        public openImport() {
            super(Intent.ACTION_OPEN_DOCUMENT, "*/*", null);
        }

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent input) {
            Intent intent = super.createIntent(context, input);
            if (input == null) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES,
                        new String[]{"text/csv", "text/comma-separated-values", "text/plain"});
            }
            return intent;
        }
    }

    /**
     * A given Intent is launched as it is; a null one becomes the document intent of action and
     * mimeType, titled with the app name and suffix when one is set.
     */
    public abstract static class DocumentContract extends ActivityResultContract<Intent, Uri> {
        private final String action;
        private final String mimeType;
        private final String suffix;

        DocumentContract(String action, String mimeType, String suffix) {
            this.action = action;
            this.mimeType = mimeType;
            this.suffix = suffix;
        }

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent input) {
            // A caller-supplied intent is launched as it is; action, type and suffix are then
            // ignored.
            if (input != null) {
                return input;
            }
            Intent intent = new Intent(action)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType);
            if (suffix != null) {
                intent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.app_name) + suffix);
            }
            return intent;
        }

        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            return resultUri(resultCode, intent);
        }
    }

    private static Uri resultUri(int resultCode, @Nullable Intent intent) {
        // A cancelled result or a missing intent gives null, and getData may itself be null, so
        // callers must handle a null Uri.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
