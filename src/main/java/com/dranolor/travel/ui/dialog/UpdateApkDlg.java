/*
 * Shows an update-download dialog with a progress bar, two text lines and cancel and install
 * buttons, sized to part of the screen and closable only from code. The caller shows it first,
 * because onCreate binds the views that every setter uses. Progress and text then come in through
 * the setters, and the cancel and install handlers are handed over. gotoInstall reveals the
 * install button when it is called.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;

public class UpdateApkDlg extends Dialog {
    private Context mContext;
    @BindView(R.id.updateApk_pb_progress)
    ProgressBar pb;
    @BindView(R.id.updateApk_tv_updateTime)
    TextView tv_updateTime;
    @BindView(R.id.updateApk_tv_progress)
    TextView tv_progress;
    @BindView(R.id.updateApk_tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.updateApk_tv_install)
    TextView tv_install;

    public UpdateApkDlg(@NonNull Context context) {
        super(context, R.style.Tip_ActionSheet);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_updateapk_dlg);
        ButterKnife.bind(this);
        Window w = this.getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = mWm.getDefaultDisplay();
        // The window is 80% of the display width and 45% of its height, centred. For example, a
        // 1080 by 1920 display gives 864 by 864 pixels.
        lp.width = (int) (display.getWidth()*0.8);
        lp.height = (int) (display.getHeight()*0.45);
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close the dialog, so closing it is left to the
        // caller's handlers or a direct dismiss.
        setCancelable(false);
        initView();
    }

    private void initView() {
        // The install button stays hidden until gotoInstall makes it visible.
        tv_install.setVisibility(View.GONE);
    }

    public void updateCancel(View.OnClickListener l){
        tv_cancel.setOnClickListener(l);
    }

    public void gotoInstall(View.OnClickListener l){
        tv_install.setVisibility(View.VISIBLE);
        tv_install.setOnClickListener(l);
    }

    /**
     * Sets only the progress, measured against whatever max the bar already has.
     */
    public void setProcess(int progress){
        pb.setProgress(progress);
    }

    public void setProgress(int total,int progress){
        pb.setProgress(progress);//此处是进度，会移动
        pb.setMax(total);//此处是最大值进度，不移动
    }

    public void setUpdateTime(String uTime){
        tv_updateTime.setText(uTime);
    }

    public void setTvProgress(String tvProgress){
        tv_progress.setText(tvProgress);
    }

    /**
     * Hides cancel. Since the dialog cannot be cancelled, it then closes only through the install
     * handler or a dismiss called by the caller.
     */
    public void dissmissCancelBtn(){
        tv_cancel.setVisibility(View.GONE);
    }
}
