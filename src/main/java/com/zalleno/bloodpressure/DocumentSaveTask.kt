package com.zalleno.bloodpressure

import android.net.Uri
import android.widget.Toast
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyStatistic.saveDocumentTask(selectedDocumentUri: Uri?) {
    try {
        if (selectedDocumentUri != null) {
            saveTheDoc(
                selectedDocumentUri
            )
        }
        // Toasts must be shown on the main thread. This runs after the save step.
        if (selectedDocumentUri == null) return
        withContext(Dispatchers.Main){
            Toasty.success(mContext, resources.getString(R.string.doc_success), Toast.LENGTH_LONG).show()
        }

    } catch (e: Exception) {
        // Any failure in saving is only logged, and the success toast is then skipped.
        e.printStackTrace()
    }
}
