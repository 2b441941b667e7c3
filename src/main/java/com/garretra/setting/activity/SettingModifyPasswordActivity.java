/*
 * Screen for changing the logged-in member's password. The OK button, guarded against rapid repeat
 * taps, validates the three trimmed fields and shows a waiting dialog. It then posts the old and
 * new passwords, each passed through PasswordCodec.encode, inside a DES3-wrapped JSON body. A
 * "000000" reply clears LoginUtil's user and member info, sets RESULT_OK and closes the screen.
 * Other known codes show specific toasts and keep the screen open, and every path dismisses the
 * waiting dialog. A press outside the focused input hides the soft keyboard.
 */
package com.garretra.setting.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.CheckUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.view.ClearEditText;
import com.garretra.setting.api.MemberUrls;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class SettingModifyPasswordActivity extends BaseActivity
{

    /**
     * These annotated fields are filled from their layout ids by InjectUtil.injectView in
     * initViews, and stay null before that call.
     */
    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleTextView;
    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout returnButton;
    @FieldBinding(value = R.id.setting_cet_oldpassword)
    ClearEditText oldPasswordEditText;
    // 新密码
    @FieldBinding(value = R.id.setting_cet_newpassword)
    ClearEditText newPasswordEditText;
    // 重复新密码
    @FieldBinding(value = R.id.setting_cet_surepassword)
    ClearEditText confirmPasswordEditText;
    // OK按钮
    @FieldBinding(value = R.id.password_btn_ok)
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

        setContentView(R.layout.setting_modifypassword_activity);

        initViews();
    }

    public void initViews()
    {
        // Injection must come before initTitle and the OK listener setup, because both use the
        // bound fields.
        InjectUtil.injectView(this);

        initMessageHandler(this);

        initTitle();

        okButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Taps that DialogUtils.isFastClick reports as too quick are dropped before any
                // validation, so a burst of taps does not reach submitModify each time.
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
        // The cancel listener body is empty. Cancelling only closes the dialog, and nothing here
        // stops the pending request, so its callback still runs.
        waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources().getString(R.string.connecting), true,
            new DialogInterface.OnCancelListener()
            {

                @Override
                public void onCancel(DialogInterface dialog)
                {

                }
            });
    }

    // 设置标题
    public void initTitle()
    {
        titleTextView.setText(getResources().getString(R.string.modifypassword));
        returnButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /** 校验输入 */
    public boolean validateInput()
    {
        // The checks run in a fixed order and stop at the first failure: empty old, empty new,
        // empty confirm, new length outside 6 to 16, mismatch, then CheckUtil.checkPassWrod. For
        // example, a new password "abc12" with a matching confirm fails the length check, since 5
        // < 6, before the match or rule checks run.
        boolean valid = false;
        // 旧密码
        String oldPassword = oldPasswordEditText.getText().toString().trim();
        // 新密码
        String newPassword = newPasswordEditText.getText().toString().trim();
        // 重复密码
        String confirmPassword = confirmPasswordEditText.getText().toString().trim();
        // 判断旧密码是否为空
        if (CheckUtil.isEmpty(oldPassword))
        {
            Toast.makeText(this, R.string.null_password, Toast.LENGTH_SHORT).show();
            //判断新密码是否为空
        } else if (CheckUtil.isEmpty(newPassword))
        {
            Toast.makeText(this, R.string.hint_enter_new_password, Toast.LENGTH_SHORT).show();
            //判断重复密码是否为空
        } else if (CheckUtil.isEmpty(confirmPassword))
        {
            Toast.makeText(this, R.string.hint_ensure_new_password, Toast.LENGTH_SHORT).show();
        }
        //判断新密码长度是否符合规则
        else if (newPassword.length() < 6 || newPassword.length() > 16)
        {
            // Length is counted after trimming and both bounds are inclusive: 6 and 16 characters
            // pass, while 5 and 17 show this toast.
            Toast.makeText(this, R.string.hint_enter_password_error, Toast.LENGTH_SHORT).show();
            //判断两次输入的密码是否一致
        } else if (!newPassword.equals(confirmPassword))
        {
            // The comparison is exact and case-sensitive on the trimmed values, so "Abc123" and
            // "abc123" do not match.
            Toast.makeText(this, R.string.tip_password_Inconsistent, Toast.LENGTH_SHORT).show();
            //判断新密码是否符合规则
        } else if (!CheckUtil.checkPassWrod(newPassword))
        {
            Toast.makeText(this, R.string.regist_wrong_password_less6, Toast.LENGTH_SHORT).show();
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
        // Builds a body of {"paramPo":{"param":<des3 of {"tbMemberId","oldPwd","loginPwd"}>}} with
        // content type text/json. Any exception is only printed, so the caller can receive params
        // with no body set.
        RequestParams params = new RequestParams();

        try
        {
            //构建json对象
            JSONObject json = new JSONObject();
           System.out.println(LoginUtil.user.getMemberId());
            // Each password is trimmed as in validateInput and encoded with PasswordCodec. Only
            // then is the whole JSON encrypted with NetJson.des3. If LoginUtil.user is null, the
            // exception is caught below and no body is set.
            json.put("tbMemberId", LoginUtil.user.getMemberId()).put("oldPwd", PasswordCodec.encode(oldPasswordEditText.getText().toString().trim()))
                .put("loginPwd", PasswordCodec.encode(newPasswordEditText.getText().toString().trim()));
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
        // The callback chooses a branch from the JSON "code" field. Each branch, and the failure
        // path, dismisses the waiting dialog before the screen closes or stays open.
        Net.post(new NetPostRequest(MemberUrls.MODIFY_PASSWORD_URL, buildRequestParams()), new NetCallback()
        {

            @Override
            public void onResult(String result)
            {
               System.out.println(result);
                try
                {
                    JSONObject resultJson = new JSONObject(result);
                    String code = resultJson.getString("code");
                    //修改密码成功
                    if ("000000".equals(code))
                    {
                        // After the toast, the local login state (user and memberInfoVO) is
                        // cleared, so the launching screen receives RESULT_OK with no member
                        // logged in.
                        Toast.makeText(SettingModifyPasswordActivity.this, R.string.update_success, Toast.LENGTH_SHORT).show();
                        //修改密码成功，清除登录信息
                        LoginUtil.user = null;
                        LoginUtil.memberInfoVO = null;
                        setResult(RESULT_OK);
                        DialogUtils.dismissWaitingDialog(waitingDialog);
                        finish();
                        //没有该用户
                    } else if ("003017".equals(code))
                    {
                        // Unlike the name screen, code "003017" here shows the no-user toast, and
                        // the screen stays open.
                        DialogUtils.dismissWaitingDialog(waitingDialog);
                        Toast.makeText(SettingModifyPasswordActivity.this, R.string.no_user, Toast.LENGTH_SHORT).show();
                        //原密码错误
                    } else if ("003043".equals(code))
                    {
                        DialogUtils.dismissWaitingDialog(waitingDialog);
                        Toast.makeText(SettingModifyPasswordActivity.this, R.string.yuan_wrong_password, Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // Any unlisted code shows a generic toast and keeps the screen open for
                        // another attempt.
                        DialogUtils.dismissWaitingDialog(waitingDialog);
                        Toast.makeText(SettingModifyPasswordActivity.this, R.string.unknown_exception, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex)
                {
                    // A parse error closes the dialog with no toast, leaving the screen as it was.
                    DialogUtils.dismissWaitingDialog(waitingDialog);
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException ex, String strMsg)
            {
                // A network failure closes the dialog and shows the no-network toast, and the form
                // is kept.
                DialogUtils.dismissWaitingDialog(waitingDialog);
                Toast.makeText(SettingModifyPasswordActivity.this, R.string.no_net, Toast.LENGTH_SHORT).show();

            }
        });

    }

    // 点击输入框以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)

    {
        // On ACTION_DOWN, the keyboard is hidden when KeyBoardUtil reports the press is outside
        // the focused view. The event is then dispatched normally.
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
