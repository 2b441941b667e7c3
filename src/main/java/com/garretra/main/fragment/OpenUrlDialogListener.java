package com.garretra.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.garretra.web.WebActivity;

/**
 * Dialog button handler: closes the dialog and opens the stored URL in WebActivity under the extra
 * "url".
 */
class OpenUrlDialogListener implements DialogInterface.OnClickListener {
    private final String url;
    final MainAppFragment appFragment;

    OpenUrlDialogListener(MainAppFragment mainAppFragment, String str) {
        this.appFragment = mainAppFragment;
        this.url = str;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        Toast.makeText(this.appFragment.getActivity(), this.url, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this.appFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", this.url);
        this.appFragment.startActivity(intent);
    }
}
