/*
 * Nickname screen of registration. A text watcher keeps mNickname and the done button's enabled
 * state in step with the input field. Tapping done runs a chain of checks and only then asks the
 * presenter to set the nickname with the current login token. The presenter answers through the
 * RegisterContract.View callbacks: success saves login preferences and goes to the main screen,
 * and failure hides the progress dialog and shows a message.
 */
package com.dranolor.travel.ui.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.annotation.SupportSwipeBack;
import com.base.util.ActivitysManager;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.util.UserManager;

import rx.functions.Action0;

/**
 *创建昵称界面（即 注册页面2）
 */

@SupportSwipeBack (supportSwipeBack = false)
public class RegisterStep2Fragment extends TopBaseFragment<RegisterPresenter, EmptyModel> implements RegisterContract.View {

   @BindView(R.id.progressBar)
   ProgressBar progressBar;
   @BindView(R.id.nicknameEditText)
   EditText nicknameEditText;
   @BindView(R.id.doneButton)
   Button doneButton;
   // Stays null until the first text change, and done treats that as empty.
   private String mNickname;

   public static RegisterStep2Fragment newInstance() {
      return new RegisterStep2Fragment();
   }

   @Override
   public Pair<RegisterPresenter, EmptyModel> initPresenterModel() {
      return new Pair<RegisterPresenter, EmptyModel>(new RegisterPresenter(), new EmptyModel());
   }

   @Override
   public int getLayoutId() {
      return R.layout.you1ke_user_register_step2_layout;
   }

   @Override
   public void initView() {
      nicknameEditText.addTextChangedListener(new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            mNickname = nicknameEditText.getText().toString();
            // The button is enabled for any non-empty text, including text made only of spaces.
            doneButton.setEnabled(!TextUtils.isEmpty(mNickname));
         }
      });
   }

   @OnClick(R.id.doneButton)
   public void done() {
      // The checks run in the order network, login, empty, length, and the first one that fails
      // shows a toast and stops. A user who is not logged in also gets the login dialog.
      if (!NetWorkUtil.isNetConnected(getActivity())) {
         this.toast("暂无网络");
      } else if (!UserManager.isLogin()) {
         toast("请先登录");
         LoginDialog mLoginDialog = new LoginDialog(getActivity(),R.style.loginDialog);
         mLoginDialog.show();
      } else if (TextUtils.isEmpty(mNickname)) {
         toast("昵称不能为空");
      } else if (mNickname.trim().length()>10) {
            toast("用户名10位字符以内");
      }
      else {
         NetWorkUtil.netWorkWrap(mContext, new Action0() {
            @Override
            public void call() {
               // The progress dialog shown here is dismissed in both setNickNameSuccess and
               // setNickNameFail.
               showPDialog();
               mPresenter.setNickName(UserManager.getToken(), mNickname);
            }
         });

      }
   }

   private static boolean containsEmoji(String text) {
      int len = text.length();
      for (int i = 0; i < len; i++) {
         char hs = text.charAt(i);
         if (isEmojiCharacter(hs)) {
            return true;
         }
      }

      return false;
   }

   private static boolean isEmojiCharacter(char codePoint) {
      return !((codePoint == 0x0) ||
            (codePoint == 0x9) ||
            (codePoint == 0xA) ||
            (codePoint == 0xD) ||
            ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
            ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
            ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
   }


   @Override
   public void registerSuccess(User user) {
      // Only records the login way; this callback does not navigate.
      App.getPreference().setLoginWay("phone");
   }

   @Override
   public void registerFail(String des, int code) {
      toast(des);

   }

   @Override
   public void setNickNameSuccess() {
      dismissPDialog();
      // The preference flags are saved before navigating, and clearAll on the activity manager
      // runs after the home screen is started.
      App.getPreference().setLoginWay("phone");
      App.getPreference().setShowGuide(false);
      App.getPreference().setToLogin(false);
      MainActivity.goHome(getActivity());
      ActivitysManager.get().clearAll();

   }

   @Override
   public void sendSMSFail(String des, int code) {
     toast(des);
   }

   @Override
   public void sendSMSSuccess(String code) {

   }

   @Override
   public void setNickNameFail(String des, int code) {
      dismissPDialog();
      // The description passed in is ignored, and a fixed retry message is shown instead.
      toast("设置昵称失败,请重新设置");
   }
}
