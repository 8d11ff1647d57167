/*
 * Lets the user type or paste a redemption code and submit it for the current user. A long-press
 * on the input replaces its text with the clipboard text. A text watcher keeps passCode as the
 * upper-cased, trimmed input and enables the exchange button only while the input is non-empty.
 * exChangeCode throttles repeated taps, sends passCode with the user id, and reports the server
 * result in toasts. When the result carries data, that data is also posted on RxBus under
 * MyFragment.TAG. The hint text below the input ends in a tappable, blue span that opens the
 * dialer through callPhone.
 */
package com.dranolor.travel.ui.me;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.RxBus;
import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.ui.me.customer.Clickable;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;

import rx.Subscription;

/**
 * 兑换码
 */
@SupportSwipeBack
public class Me_PasscodeActivity extends TopBaseActivity {
    private static final String TAG = "Me_PasscodesActivity";

    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;
    @BindView(R.id.passcodes_input)
    EditText passcodesInput;
    @BindView(R.id.passcodes_exchange)
    RadioButton passcodesExchange;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.passcode_text_des)
    TextView textDes;
    private String passCode = "";
    Activity con = this;

    public static void start(Context context) {
        Intent starter = new Intent(context, Me_PasscodeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_passcode;
    }

    @Override
    public void initView() {
        titleBar.setTitleTxt("兑换码");
        ActionBarController.doSomeInActionBar(this, R.color.white);
        textDes.setText(getClickableSpan());
        textDes.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes the long-press, so the input pastes directly instead of showing
        // its normal long-press handling. The whole input is replaced rather than inserted at the
        // cursor.
        passcodesInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager.hasPrimaryClip()) {
                    // Non-text clips (e.g. URIs or intents) carry no text
                    CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    if (clipText != null) {
                        String text = clipText.toString();
                        CLog.e("ZL", "TEXT" + text);
                        passcodesInput.setText(text);
                        // Moves the cursor to the end of the pasted text; for a 10-character clip
                        // the selection index is 10.
                        passcodesInput.setSelection(text.length());
                    }
                }
                return true;
            }
        });
        passcodesInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Upper-casing here means a code typed as "ab12" is sent as "AB12", so the server
                // comparison does not depend on the case the user typed.
                passCode = s.toString().toUpperCase();
                CLog.d("ccc", "input:" + passCode);
                // The enabled state is decided on the untrimmed text, and the stored code is
                // trimmed only afterwards on the next line.
                boolean enable = !TextUtils.isEmpty(passCode);
                passcodesExchange.setEnabled(enable);
                passCode = passCode.trim();
            }
        });

    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * Time of the last accepted or rejected tap. It starts at 0, so the first tap is always far
     * more than 1500 ms later and passes.
     */
    long clickTime = 0;

    @OnClick(R.id.passcodes_exchange)
    public void exChangeCode() {
        // A rejected tap also resets clickTime, so steady tapping keeps the lock going. For taps
        // at 0, 1000 and 2000 ms, the one at 1000 is rejected and moves clickTime to 1000, so the
        // one at 2000 (only 1000 ms later) is rejected too.
        if (System.currentTimeMillis() - clickTime < 1500) {
            toast("操作过于频繁，稍等2s再试");
            clickTime = System.currentTimeMillis();
            return;
        }
        clickTime = System.currentTimeMillis();
        // The request uses passCode as last set by the text watcher, so it is already upper-cased
        // and trimmed.
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .exchangeCodeNew(passCode, UserManager.getInstance().getUserInfo().getUser_id())
                .compose(RxSchedulers.newThread_main())
                .subscribe(srw -> {
                    if (srw.getOk()) {
                        // Success without data shows only a generic toast and posts nothing on
                        // RxBus.
                        if (srw.getData() == null) {
                            toast("恭喜你，兑换成功了!");
                        } else {
                            // Type 0 is the only case that shows an amount. StringUtils.safe
                            // guards the price text in the toast.
                            if (srw.getData().getType() == 0) {
                                toast("恭喜,您已成功兑换" + StringUtils.safe(srw.getData().getPrice()) + "元！");
                            } else {
                                toast("恭喜你，兑换成功了!！");
                            }
                            // The returned data is posted on RxBus under MyFragment.TAG only when
                            // it is non-null.
                            RxBus.$().post(MyFragment.TAG, srw.data);
                        }
                    } else {
                        // When the server reports failure, its own message is shown, passed
                        // through StringUtils.safe.
                        toast(StringUtils.safe(srw.getMsg()));
                    }
                }, throwable -> {
                    // Network or parsing errors are only logged, and the user sees a generic "try
                    // later" toast.
                    Log.d(TAG, "______throwable:" + throwable.getMessage());
                    toast("请稍候再试");
                });
        // Registers the request with the base class's composite subscription rather than keeping
        // it here.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds the hint text and marks everything from its first "(" to the end as a blue, clickable
     * span that dials. The spans react to taps only because initView sets LinkMovementMethod on
     * textDes.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                callPhone("010-55501234");
            }
        };
        String textDescri = "温馨提示:\n 1.通过苹果手机充值的金额，可与其他系统平台通用\n " +
                "2.购买过的商品，在苹果系统和安卓系统均可使用\n兑换过程遇到问题，请联系我们:(010)55501234–999";
        SpannableString spanableInfo = new SpannableString(textDescri);
        // The span start depends on this text containing a "("; if it had none, indexOf would
        // return -1 and setSpan would reject the range.
        int start = textDescri.indexOf("(");
        int end = textDescri.length();
        spanableInfo.setSpan(new Clickable(l), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * A null number becomes an empty "tel:" URI. ACTION_DIAL opens the dialer with the number
     * filled in but does not place the call.
     */
    public void callPhone(String phoneNum) {
        if (phoneNum == null)
            phoneNum = "";
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // Starts the dialer only if some app can handle the intent, which avoids an
        // ActivityNotFoundException on devices without a dialer.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
