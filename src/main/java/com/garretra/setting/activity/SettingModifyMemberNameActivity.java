/*
 * Screen for changing the logged-in member's name. onCreate sets the layout, binds the annotated
 * views and fills the field with the "membername" intent extra. The OK button, guarded against
 * rapid repeat taps, validates the trimmed name, shows a waiting dialog and posts a DES3-wrapped
 * JSON update request. On success code "000000", the new name is stored on LoginUtil.user,
 * RESULT_OK is set and the screen closes. Every response path, including failures, dismisses the
 * waiting dialog. A press outside the focused input hides the soft keyboard.
 */
package com.garretra.setting.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.NameUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.common.view.ClearEditText;
import com.garretra.setting.api.MemberUrls;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 修改用户名
 */
public class SettingModifyMemberNameActivity extends BaseActivity
{

    /**
     * Fields tagged with FieldBinding are filled from these layout ids by InjectUtil.injectView,
     * so they stay null until initViews runs.
     */
    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleTextView;
    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout returnButton;
    @FieldBinding(value = R.id.setting_cet_membername)
    ClearEditText memberNameEditText;
    @FieldBinding(value = R.id.membername_btn_ok)
    TextView okButton;

    /**
     * Held so that each response branch in submitModify can dismiss the dialog shown before the
     * request.
     */
    ProgressDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_modifymembername_activity);

        initViews();
    }

    /**
     * Views must be injected first, because initTitle and initData use the bound fields.
     * initMessageHandler is inherited from BaseActivity.
     */
    public void initViews()
    {
        InjectUtil.injectView(this);

        initMessageHandler(this);

        initTitle();

        initData();

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        finish();
    }

    /**
     * 显示等待框
     */
    public void showWaitingDialog()
    {
        // Called just before submitModify, so the dialog is up while the request runs. Its cancel
        // listener receives this activity.
        waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources().getString(R.string.connecting), true,
            new MemberNameCancelListener(this));
    }

    // 设置标题
    public void initTitle()
    {
        titleTextView.setText(getResources().getString(R.string.modifymembername));
        returnButton.setOnClickListener(new MemberNameBackClickListener(this));
    }

    /**
     * 初始化数据，并添加事件
     */
    public void initData()
    {

        // The current name comes from the launching screen under "membername" and prefills the
        // editable field.
        String nameToModify = getIntent().getStringExtra("membername");

        memberNameEditText.setText(nameToModify);

        okButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Taps that DialogUtils.isFastClick reports as too quick are dropped before any
                // validation or request.
                if (DialogUtils.isFastClick())
                    return;
                if (validateInput())
                {
                    showWaitingDialog();

                    submitModify();
                }
            }

        });

    }

    /** 校验输入 */
    public boolean validateInput()
    {
        // The checks run in order and stop at the first failure, each with its own toast. Only a
        // non-empty trimmed name that passes NameUtils.checkModifyMemberName returns true. For
        // example, "  " fails the empty check before the format check is tried.
        boolean valid = false;
        //判断用户名是否为空
        if (StringUtils.isEmpty(memberNameEditText.getText().toString().trim()))
        {
            Toast.makeText(this, R.string.null_user_name, Toast.LENGTH_SHORT).show();
            //判断用户名的格式是否正确
        } else if (!NameUtils.checkModifyMemberName(memberNameEditText.getText().toString().trim()))
        {
            Toast.makeText(this, R.string.user_name_wrong, Toast.LENGTH_SHORT).show();
        } else
        {
            valid = true;
        }

        return valid;

    }

    /**
     * 构建请求参数
     */
    public RequestParams buildRequestParams()
    {
        // Builds a body of {"paramPo":{"param":<des3 of {"tbMemberId","memberName"}>}} with
        // content type text/json. Any exception is only printed, so the caller can receive params
        // with no body set.
        RequestParams params = new RequestParams();

        try
        {
            //构建json对象
            JSONObject json = new JSONObject();
            // The name is trimmed exactly as validateInput trimmed it. If LoginUtil.user is null,
            // the exception is caught below and no body is set.
            json.put("tbMemberId", LoginUtil.user.getMemberId()).put("memberName", memberNameEditText.getText().toString().trim());

            //json加密后做为param的值
            String param = NetJson.des3(json.toString());

            //构建包含加密后参数的正文json对象
            JSONObject bodyJson = new JSONObject();
            bodyJson.putOpt("paramPo", new JSONObject().put("param", param));

            String bodyString = bodyJson.toString();
            StringEntity bodyEntity = new StringEntity(bodyString);
            bodyEntity.setContentType("text/json");
            params.setBodyEntity(bodyEntity);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 提交请求
     */
    public void submitModify()
    {
        // The callback reads the JSON "code" field to choose a branch. The waiting dialog is
        // dismissed in every branch, including parse errors and network failure.
        Net.post(new NetPostRequest(MemberUrls.MEMBER_NAME_UPDATE_URL, buildRequestParams()), new NetCallback()
        {

            @Override
            public void onResult(String result)
            {
                try
                {
                    JSONObject resultJson = new JSONObject(result);
                    String code = resultJson.getString("code");
                    //修改用户名成功
                    if ("000000".equals(code))
                    {
                        //将用户信息中新的名字保存
                        LoginUtil.user.setMemberName(memberNameEditText.getText().toString().trim());

                        // The name saved on LoginUtil.user above is read again from the field at
                        // response time, trimmed. RESULT_OK tells the launching screen that the
                        // name changed, before this screen finishes.
                        setResult(RESULT_OK);

                        DialogUtils.dismissWaitingDialog(waitingDialog);

                        finish();
                    } else if ("003017".equals(code))
                    {
                        // Code "003017" shows the same wrong-name message that local validation
                        // uses, and the screen stays open.
                        DialogUtils.dismissWaitingDialog(waitingDialog);
                        Toast.makeText(SettingModifyMemberNameActivity.this, R.string.user_name_wrong,Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // Any other code only closes the dialog and leaves the screen open with no
                        // message.
                        DialogUtils.dismissWaitingDialog(waitingDialog);

                    }
                } catch (Exception ex)
                {
                    DialogUtils.dismissWaitingDialog(waitingDialog);
                    // A parse failure shows the exception's own text as the toast.
                    Toast.makeText(SettingModifyMemberNameActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException ex, String strMsg)
            {
                // A network failure closes the dialog and shows the no-network toast. The screen
                // stays open so the user can retry.
                DialogUtils.dismissWaitingDialog(waitingDialog);
                Toast.makeText(SettingModifyMemberNameActivity.this, R.string.no_net, Toast.LENGTH_SHORT).show();

            }
        });
    }

    // 点击输入框以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)

    {
        // On ACTION_DOWN, the keyboard is hidden when KeyBoardUtil reports the press is outside
        // the focused view. The event still goes through normal dispatch afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (KeyBoardUtil.isShouldHideInput(v, event))
            {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first. If nothing there consumes them, they fall back to
        // the activity's onTouchEvent.
        if (getWindow().superDispatchTouchEvent(event))
        {
            return true;
        }
        return onTouchEvent(event);

    }
}
