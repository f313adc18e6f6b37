/*
 * Turns an HTML string into a PDF at a content Uri without user interaction. createPdfFromHtml
 * opens the Uri for writing and passes the descriptor to generatePDFFromHTML, which loads the
 * markup into a WebView. Only when onPageFinished fires does print lay out that WebView's print
 * adapter and write every page into the descriptor. Each way a started job ends (write finished,
 * write failed, layout failed, or an exception while printing) goes through done before the
 * listener is told, and the listener may be null.
 */
package android.print;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Writes an HTML page as a PDF into a file without the system print dialog: the page is loaded
 * into a WebView and its print adapter is laid out and written straight into the descriptor. The
 * class sits in package android.print because LayoutResultCallback and WriteResultCallback can
 * only be created from this package. Must be called on the main thread (WebView).
 */
public class PrintHTMLPdf {

    /**
     * onSuccess is always called with true here. onError receives either the thrown exception or
     * the layout or write error text wrapped in an Exception.
     */
    public interface OnPDFPrintListenerBoolean {
        void onSuccess(boolean success);

        void onError(Exception exception);
    }

    /**
     * Kept until the PDF is written, so the WebView is not collected while it still loads or
     * prints.
     */
    private static WebView webView;

    /**
     * Opens the chosen document for writing and writes the page into it.
     */
    public static void createPdfFromHtml(Context context, String html, Uri uri, OnPDFPrintListenerBoolean listener) {
        try {
            // Any exception from opening the Uri, or from the synchronous start in
            // generatePDFFromHTML, ends in onError instead of reaching the caller.
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "w");
            generatePDFFromHTML(context, descriptor, html, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onError(e);
        }
    }

    /**
     * Loads the HTML (file:// pictures allowed) and, once the page has finished loading, prints
     * it on A4 into the descriptor. The listener hears onSuccess(true) after the write, onError
     * when layout or write fail.
     */
    public static void generatePDFFromHTML(Context context, final ParcelFileDescriptor descriptor, String html, final OnPDFPrintListenerBoolean listener) {
        webView = new WebView(context);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Printing waits for onPageFinished so the adapter lays out the fully loaded
                    // page. "report" is the document name given to the adapter.
                    print(view.createPrintDocumentAdapter("report"), descriptor, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    done(descriptor);
                    if (listener != null) listener.onError(e);
                }
            }
        });
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    private static void print(final PrintDocumentAdapter adapter, final ParcelFileDescriptor descriptor, final OnPDFPrintListenerBoolean listener) {
        // The page is A4 at 600 by 600 dpi with no minimum margins. These are the only attributes
        // layout sees, because the old attributes and the cancellation signal are passed as null.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // onWrite is started only from onLayoutFinished, so a failed layout never reaches the
        // write step.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                done(descriptor);
                                if (listener != null) listener.onSuccess(true);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                done(descriptor);
                                // If the error text is null, String.valueOf yields the message
                                // "null".
                                if (listener != null) listener.onError(new Exception(String.valueOf(error)));
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                done(descriptor);
                if (listener != null) listener.onError(new Exception(String.valueOf(error)));
            }
        }, null);
    }

    private static void done(ParcelFileDescriptor descriptor) {
        // Clearing the static field releases the WebView. A failed close is only logged, so the
        // listener is still called afterwards.
        webView = null;
        try {
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
