/*
 * Drives password recovery in two server round trips. Tapping tv_time checks the phone number and
 * asks the server to send a verification code, revealing tv_desc on success. Tapping bt_next
 * checks the number again, then sends number and code. A success response opens SetNewPsw with the
 * number as the "phoneNum" extra. Both requests share one response rule: a null result means the
 * server could not be reached, code 0 means success, and any other code shows the server's msg.
 */
package com.brameria.appropriatepeople.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.util.StringUtil;
import com.brameria.appropriatepeople.util.VerifyCheck;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 点击忘记密码跳到该界面 找回密码
 *
 */
public class FindpswActivity extends BaseActivity {
    /**
     * Holds the injected views; it is null until initView runs, so no click handling can happen
     * before then.
     */
    ContentClass contentClass;

    /**
     * Reread from the input on every tv_time or bt_next click, so an edited number is always the
     * one sent.
     */
    private String phoneNum;
    private String validateCode;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.findpsw_activity);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        contentClass = new ContentClass();
        // Fills the annotated fields of contentClass from the inflated layout. This must follow
        // setContentView, or the lookups find no views.
        ViewUtils.inject(contentClass, this);
        // The activity itself is the listener for all four views, and each id is handled in
        // onClickEvent.
        contentClass.iv_back.setOnClickListener(this);
        contentClass.tv_time.setOnClickListener(this);
        contentClass.iv_delete.setOnClickListener(this);
        contentClass.bt_next.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                contentClass.et_phone.setText("");
                break;
            case R.id.tv_time:
                // Validation runs in order: empty input shows one message, a badly formatted
                // number shows another, and only a number that passes both is sent.
                phoneNum = contentClass.et_phone.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    showToastLong("电话号码不能为空");
                } else {
                    if (VerifyCheck.isMobilePhoneVerify(phoneNum)) {

                        sendValidateCode(phoneNum);
                    } else {

                        showToastLong("请输入正确的电话号码");
                    }

                }
                break;
            case R.id.bt_next:
                // The number is checked again here because it may have been edited after the code
                // was requested.
                phoneNum = contentClass.et_phone.getText().toString().trim();
                validateCode = contentClass.et_code.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    showToastLong("电话号码不能为空");
                } else {
                    if (VerifyCheck.isMobilePhoneVerify(phoneNum)) {
                        if (StringUtil.isNullOrEmpty(validateCode)) {
                            showToastLong("验证码不能为空");
                        } else {
                            // The server, not the client, decides whether the code matches; a
                            // mismatch comes back as a nonzero code with its msg.
                            next(phoneNum, validateCode);
                        }
                    } else {
                        showToastLong("请输入正确的电话号码");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 输入正确验证码之后的操作
     *
     * @param phoneNum
     * @param validateCode
     */
    private void next(final String phoneNum, String validateCode) {
        // The phoneNum parameter is final so the callback below can pass the same value on to
        // SetNewPsw.
        Request request = RequestMaker.getInstance().nextSendCode(phoneNum, validateCode);
        getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {

            @Override
            public void onComplete(SubBaseResponse result, String jsonString) {
                // A null result is treated as a connection failure, separate from a
                // server-reported error.
                if (result != null) {

                    if (result.code == 0) {
                        turnToSetNewPswActivity(phoneNum);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast("链接服务器失败");
                }

            }
        });

    }

    /**
     * 根据手机号码获取验证码
     *
     * @param phoneNum
     */
    private void sendValidateCode(String phoneNum) {
        Request request = RequestMaker.getInstance().getValidateCodeRespone(phoneNum);
        getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {

            @Override
            public void onComplete(SubBaseResponse result, String jsonString) {
                if (result != null) {
                    if (result.code == 0) {
                        // The hint text appears only after the server accepts the request, so
                        // seeing it confirms a code was sent.
                        contentClass.tv_desc.setVisibility(View.VISIBLE);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast("链接服务器失败");
                }

            }
        });

    }

    /**
     * 根据验证码进入设置新密码的界面
     *
     * @param phoneNum
     */
    private void turnToSetNewPswActivity(String phoneNum) {
        Intent intent = new Intent(this, SetNewPsw.class);
        // SetNewPsw reads this number under the "phoneNum" key, so the key must match there.
        intent.putExtra("phoneNum", phoneNum);
        startActivity(intent);
    }

    /**
     * Each field is bound by xUtils to the view with the id in its annotation when
     * ViewUtils.inject runs.
     */
    class ContentClass {
        @ViewInject(R.id.iv_back)
        private ImageView iv_back;
        @ViewInject(R.id.et_phone)
        private EditText et_phone;
        @ViewInject(R.id.et_code)
        private EditText et_code;
        @ViewInject(R.id.tv_desc)
        private TextView tv_desc;
        @ViewInject(R.id.tv_time)
        private TextView tv_time;
        @ViewInject(R.id.bt_next)
        private Button bt_next;
        @ViewInject(R.id.iv_delete)
        private ImageView iv_delete;

    }

}
