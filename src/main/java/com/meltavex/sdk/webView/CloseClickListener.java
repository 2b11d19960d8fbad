/*
 * Closes the given WebDialog through its static close method when the close view is tapped,
 * logging the click first.
 */
package com.meltavex.sdk.webView;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
  private WebDialog dialog;

  CloseClickListener(WebDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    com.meltavex.sdk.systeminfo.Logger.log("你点击了关闭");
    WebDialog.close(this.dialog);
  }
}
