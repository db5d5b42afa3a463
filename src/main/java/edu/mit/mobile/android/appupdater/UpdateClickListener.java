/*
 * Routes dialog button clicks to an OnUpdateDialog, whose dialog field must be set first.
 */
package edu.mit.mobile.android.appupdater;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {

  OnUpdateDialog dialog;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which){
      case DialogInterface.BUTTON_POSITIVE:
        // The positive case falls through, so both buttons dismiss the dialog; only the positive
        // button passes the stored URIs on first.
        OnUpdateDialog.applyUris(this.dialog, OnUpdateDialog.getUris(this.dialog));
        // falls through to dismiss
      case DialogInterface.BUTTON_NEGATIVE:
        OnUpdateDialog.dismissDialog(this.dialog);
        break;
      default:
        break;
    }

  }
}
