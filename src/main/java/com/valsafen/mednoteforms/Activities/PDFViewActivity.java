/*
 * Shows a remote document whose address arrives in the "img" intent extra. A WebView loads an
 * online document viewer page with that address encoded as its url parameter. Load errors from
 * either WebView error callback are shown as toasts.
 */
package com.valsafen.mednoteforms.Activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valsafen.mednoteforms.R;

public class PDFViewActivity extends AppCompatActivity {
    String ProfileImg;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);

        // The dialog cannot be cancelled by the user; it is closed at the end of onCreate.
        final ProgressDialog pDialog = new ProgressDialog(PDFViewActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading Please wait...");
        pDialog.show();

        Bundle extras = getIntent().getExtras();
        // The two-argument getString returns "" instead of null when the "img" key is absent.
        ProfileImg = extras.getString("img", "");

        System.out.println("pics attachments : "+ProfileImg);


        webview = (WebView) findViewById(R.id.webview);
        // Scripts are turned on so the viewer page can run its own scripts.
        webview.getSettings().setJavaScriptEnabled(true);
        final Activity activity = this;

        webview.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // On API 23 and above this newer callback is used, and it also fires for failing
                // sub-resources; it forwards to the older overload so both paths show the same
                // toast.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }


        });
        // Uri.encode escapes the link's own ?, & and / characters so they stay inside the url
        // parameter instead of splitting the outer query.
        webview.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(ProfileImg));

        // loadUrl returns without waiting for the page, so the dialog closes as soon as setup
        // finishes.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
