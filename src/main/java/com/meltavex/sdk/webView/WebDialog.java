/*
 * Builds a full-screen dialog that stacks a close button over a WebView filling the rest, and
 * starts loading the page while it is built.
 */
package com.meltavex.sdk.webView;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog that shows a web page, with a close button above it.
 */
public class WebDialog extends Dialog
{
  public WebDialog(Context context, String url)
  {
    super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    Button closeButton = new Button(context);
    closeButton.setText("Close");
    // The listener is handed this dialog so that a click can close it.
    closeButton.setOnClickListener(new CloseClickListener(this));

    WebView webView = new WebView(context);
    webView.loadUrl(url);

    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.addView(closeButton, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // Height 0 with weight 1 makes the WebView take all the height the button leaves.
    content.addView(webView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    setContentView(content);
  }

  static void close(WebDialog dialog)
  {
    dialog.dismiss();
  }
}
