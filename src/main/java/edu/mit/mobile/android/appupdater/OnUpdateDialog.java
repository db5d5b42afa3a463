/*
 * Shows an update prompt from the results of an update check. showUpdate stores the download URIs,
 * which UpdateClickListener later reads through the static helpers. Only when the app is not up to
 * date does it build an AlertDialog with a localized header, a bulleted change list, and update
 * and cancel buttons wired to the supplied click listener. Showing the dialog is posted to a
 * Handler, whose message 1 shows it and focuses the positive button.
 */
package edu.mit.mobile.android.appupdater;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class OnUpdateDialog implements OnAppUpdateListener {
    private Context context;
    private CharSequence title;
    private DialogInterface.OnClickListener clickListener;
    private AlertDialog dialog;
    private Handler handler;
    private Uri[] uris;

    public OnUpdateDialog(Context context, CharSequence title, DialogInterface.OnClickListener clickListener) {
        this.context = context;
        this.title = title;
        this.clickListener = clickListener;
        // A Handler built with no looper argument binds to the constructing thread's Looper, so
        // this object must be created on a thread that has one, normally the UI thread.
        this.handler = new MyHandler();
    }

    static Uri[] getUris(OnUpdateDialog updateDialog) {
        return updateDialog.uris;
    }

    static void applyUris(OnUpdateDialog updateDialog, Uri[] uris) {
        updateDialog.startUpdate(uris);
    }

    static void dismissDialog(OnUpdateDialog updateDialog) {
        updateDialog.onDismissed();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    try {
                        // Exceptions from showing or focusing are printed, and the message is
                        // otherwise ignored.
                        dialog.show();
                        focusButton();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showUpdate(boolean upToDate, String version, List changes, Uri[] uris, boolean forced) {
        this.uris = uris;
        // When upToDate is false, changes must be non-null because it is iterated without a check;
        // AppUpdateChecker passes a list in that case.
        if (!upToDate) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);

            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.update_message, version, title));

            sb.append("\n\n");
            for (String change : (List<String>) changes) {
                sb.append(" \u2022 ").append(change).append("\n");
            }
            builder.setMessage(sb);

            builder.setPositiveButton(R.string.update_button, clickListener);
            builder.setNegativeButton(R.string.cancel_button, clickListener);

            dialog = builder.create();

            handler.sendEmptyMessage(1);

        }
    }

    @Override
    public void onError(Exception ex) {

    }


    private void startUpdate(Uri[] uris) {
    }

    private void onDismissed() {
    }

    private void focusButton() {
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (b != null) {
            b.requestFocus();
        }
    }
}
