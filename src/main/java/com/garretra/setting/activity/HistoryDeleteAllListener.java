/*
 * Handles delete-all on the browsing history screen, in the same way as the favorites version. It
 * logs an analytics event and asks for confirmation when history exists. On confirm it clears
 * stored history, empties the activity's list, rebinds the adapter and shows the empty view. With
 * no history it shows a toast instead.
 */
package com.garretra.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.web.storage.HistoryDao;

class HistoryDeleteAllListener implements View.OnClickListener
{

    final SettingHistoryActivity activity;
    HistoryDeleteAllListener(SettingHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.analytics.eventAnalysisParameter(SettingHistoryActivity.class.getSimpleName(), "浏览历史_点击_删除全部");

        // Null or zero-size history takes the toast branch, so the dialog never opens for an empty
        // list.
        if(activity.histories != null && activity.histories.size()>0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.enter_delete_history);

            builder.setPositiveButton(R.string.enter, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    // Both the store and the in-memory list are cleared, so a reload and the
                    // current screen agree. Setting the adapter again redraws the list with no
                    // rows.
                    HistoryDao.clearHistory();

                    activity.histories.clear();
                    activity.adapter.setItems(activity.histories);
                    activity.listView.setAdapter(activity.adapter);

                    activity.emptyView.setVisibility(View.VISIBLE);

                }
            });

            builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));

            builder.show();

        }else
        {
            Toast.makeText(MyApplication.getInstance(), R.string.no_history, Toast.LENGTH_SHORT).show();
        }
    }

}
