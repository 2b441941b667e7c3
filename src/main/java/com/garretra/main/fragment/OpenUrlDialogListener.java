/*
 * Dialog button handler that closes the dialog, shows its URL in a long toast and opens that URL
 * in WebActivity under the "url" extra.
 */
package com.garretra.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.garretra.web.WebActivity;

class OpenUrlDialogListener implements DialogInterface.OnClickListener {
    private final String url;
    final MainAppFragment appFragment;

    OpenUrlDialogListener(MainAppFragment mainAppFragment, String url) {
        this.appFragment = mainAppFragment;
        this.url = url;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the new activity starts, so it is not left over the
        // screen being replaced.
        dialog.dismiss();

        Toast.makeText(this.appFragment.getActivity(), this.url, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this.appFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", this.url);
        this.appFragment.startActivity(intent);
    }
}
