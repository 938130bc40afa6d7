/*
 * Signs the user in by phone and password, or starts QQ or Sina Weibo authorisation through
 * ShareSDK. The "isLogin" SharedPreferences file links the pieces. When the remember box is
 * checked at start-up, stored credentials prefill the form. Unchecking the box wipes both the form
 * and the stored credentials. A successful password login always stores the returned userId and an
 * isLogin flag, but stores the phone and password only while the box is checked. The screen then
 * moves to MainActivity. The ShareSDK callbacks at the end only print to standard output.
 */
package com.brameria.appropriatepeople.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.util.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    /**
     * Reassigned on each use to the same private "isLogin" preferences file, so every writer here
     * shares one store.
     */
    private SharedPreferences sp;
    String flag;
    String userName;
    String pwd;
    ContentClass contentClass;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.login_activity);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        contentClass = new ContentClass();
        ViewUtils.inject(contentClass, this);
        // Must run before ShareSDK.getPlatform is called in the QQ or Sina handlers.
        ShareSDK.initSDK(LoginActivity.this);

        contentClass.iv_back.setOnClickListener(this);
        contentClass.tv_regist.setOnClickListener(this);
        contentClass.tv_fget_psw.setOnClickListener(this);
        contentClass.bt_login.setOnClickListener(this);
        contentClass.iv_qq.setOnClickListener(this);
        contentClass.iv_sina.setOnClickListener(this);
        // Reads the checkbox state at start-up, before any listener is attached, so prefilling
        // follows the layout's initial checked state. Missing keys fall back to empty strings.
        if (contentClass.cb_remb_psw.isChecked()) {
            sp = getSharedPreferences("isLogin", MODE_PRIVATE);
            String phoneNum = sp.getString("phoneNum", "");
            String password = sp.getString("password", "");
            contentClass.et_phone.setText(phoneNum);
            contentClass.et_password.setText(password);
        }
        contentClass.cb_remb_psw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only unchecking acts: it clears the fields and blanks the stored phone and
                // password, while userId and isLogin stay as they were. Checking again restores
                // nothing.
                if (!isChecked) {
                    contentClass.et_phone.setText("");
                    contentClass.et_password.setText("");
                    sp = getSharedPreferences("isLogin", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("phoneNum", "");
                    editor.putString("password", "");
                    editor.commit();
                }
            }
        });

    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back goes forward to MainActivity instead of finishing, so this screen stays on
                // the back stack.
                turnToMainActivity();
                break;
            case R.id.tv_regist:// 注册
                turnToRegistActivity();
                break;
            case R.id.tv_fget_psw:// 忘记密码
                turnToFindpswActivity();
                break;
            case R.id.bt_login:// 登录
                // Phone is checked before password, so only one message shows when both are empty;
                // the inputs are trimmed first.
                userName = contentClass.et_phone.getText().toString().trim();
                pwd = contentClass.et_password.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(userName)) {
                    showToastLong("电话号码不能为空");
                } else {
                    if (StringUtil.isNullOrEmpty(pwd)) {
                        showToastLong("密码不能为空");
                    } else {
                        doLogin(userName, pwd);
                    }

                }
                break;
            case R.id.iv_qq:
                flag = "QQ";
                turnToLoginByQQ();
                break;
            case R.id.iv_sina:
                flag = "sina";
                turnToLoginBySina();
                break;
            default:
                break;
        }
    }

    /**
     * 使用QQ登录
     */
    private void turnToLoginByQQ() {
        Platform qqPlatform = ShareSDK.getPlatform(LoginActivity.this, QQ.NAME);
        qqPlatform.setPlatformActionListener(LoginActivity.this);
        // isValid means the platform already holds authorisation, so the stored user id and name
        // are read from its local database without a new prompt.
        if (qqPlatform.isValid()) {
            String userId = qqPlatform.getDb().getUserId();
            String userName = qqPlatform.getDb().getUserName();
            System.out.println(userId + "=================" + userName);
        } else {
            // Without prior authorisation, showUser(null) starts the ShareSDK flow, and its
            // outcome arrives in onComplete, onError or onCancel below.
            qqPlatform.showUser(null);
        }
    }

    /**
     * 使用新浪微博登录
     */
    private void turnToLoginBySina() {
        Platform sinaPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        sinaPlatform.setPlatformActionListener(LoginActivity.this);
        // Same branching as the QQ path: reuse stored authorisation if present, otherwise start
        // authorisation for the current user.
        if (sinaPlatform.isValid()) {
            String userId = sinaPlatform.getDb().getUserId();
            String userName = sinaPlatform.getDb().getUserName();
            System.out.println(userId + "=================" + userName);
        } else {
            sinaPlatform.showUser(null);
        }
    }

    /**
     * 自身登录
     *
     * @param userName
     * @param pwd
     */
    private void doLogin(final String userName, final String pwd) {
        final Request request = RequestMaker.getInstance().getLoginRequst(userName, pwd);
        getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {

            @Override
            public void onComplete(SubBaseResponse result, String jsonString) {
                if (result != null) {
                    // Code 0 is success; any other code shows the server's msg, and a null result
                    // means no response was obtained.
                    if (result.code == 0) {
                        String userId = result.userId;
                        // The box is read again when the response arrives, so toggling it while
                        // the request is in flight decides what gets stored.
                        if (contentClass.cb_remb_psw.isChecked()) {
                            saveIsLogin(userName, pwd, userId);
                        } else {
                            // Storing empty strings overwrites earlier credentials, but the userId
                            // and isLogin flag are still saved, so the session is recorded either
                            // way.
                            saveIsLogin("", "", userId);
                        }
                        turnToMainActivity();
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
     * 保存是否记住密码 以及传递userId
     *
     * @param userName
     * @param pwd
     * @param userId
     */
    protected void saveIsLogin(String userName, String pwd, String userId) {
        // Writes all four keys in one editor; commit blocks until the write completes, so
        // MainActivity started right after can read them.
        sp = getSharedPreferences("isLogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phoneNum", userName);
        editor.putString("password", pwd);
        editor.putString("userId", userId);
        editor.putBoolean("isLogin", true);
        editor.commit();
    }

    /**
     * 进入主页面
     */
    private void turnToMainActivity() {
        // Starts MainActivity without finishing this screen or clearing the back stack.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);

    }

    /**
     * 进入忘记密码界面
     */
    private void turnToFindpswActivity() {
        Intent intent = new Intent(LoginActivity.this, FindpswActivity.class);
        startActivity(intent);
    }

    /**
     * 注册按钮
     */
    private void turnToRegistActivity() {
        Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
        startActivity(intent);
    }

    class ContentClass {
        @ViewInject(R.id.iv_back)
        private ImageView iv_back;
        @ViewInject(R.id.et_phone)
        private EditText et_phone;
        @ViewInject(R.id.et_password)
        private EditText et_password;
        @ViewInject(R.id.tv_regist)
        private TextView tv_regist;
        @ViewInject(R.id.tv_fget_psw)
        private TextView tv_fget_psw;
        @ViewInject(R.id.bt_login)
        private Button bt_login;
        @ViewInject(R.id.iv_qq)
        private ImageView iv_qq;
        @ViewInject(R.id.iv_sina)
        private ImageView iv_sina;
        @ViewInject(R.id.cb_remb_psw)
        private CheckBox cb_remb_psw;
    }

    /**
     * ShareSDK callbacks for authorisation started by showUser; all three only print to standard
     * output, so QQ or Sina results never reach the login state kept in preferences.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        System.out.println("=====================onCancel=======================");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        System.out.println("====================onComplete======================");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        System.out.println("=====================onError====================");
    }

}
