/*
 * Checks the server's latest app version against a fixed current version, then forces a download,
 * offers an optional update, or reports that the app is current. forceUpdateVersion stores the
 * activity and fetches version JSON, which Gson parses into a VersionBean for compareVersion. A
 * major or minor bump goes straight to forceUpdate, and a patch bump goes to the normUpdate
 * prompt. Both update paths check the install-unknown-apps permission through jugdeApi, open
 * UpdateApkDlg and hand off to downLoadApk, which streams the file on a worker thread and posts
 * progress to updateUI, which launches installApk when the byte count reaches the total. The
 * activity, byte counters and show flag are shared instance fields, so forceUpdateVersion must run
 * before any other method that uses the activity.
 */
package com.dranolor.travel.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.base.util.NetWorkUtil;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.net.HttpRequest;
import com.dranolor.travel.api.net.HttpResponse;
import com.dranolor.travel.data.pojo.VersionBean;
import com.dranolor.travel.ui.dialog.UpdateApkDlg;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;

import okhttp3.Call;

public class AppVersionUtil {
    /**
     * File name under Dedao_Config.APK_PATH; downLoadApk writes to it and installApk reads it
     * back, so both rely on this one value.
     */
    private String APK_NAME = "fhld.apk";
    private String downApkTitle = "更新包下载中...";
    private File desF;
    /**
     * Activity stored by forceUpdateVersion and used for dialogs, toasts, runOnUiThread and
     * starting the installer; it is null until one of those overloads has run.
     */
    private Activity mmContext;
    /**
     * Byte counters for the running download: total comes from the Content-Length header (0 when
     * absent) and progress grows by each chunk read; both are written on the download thread and
     * read in updateUI.
     */
    private long total, progress;
    /**
     * When true, compareVersion also shows the up-to-date notice if the server's patch number is
     * not higher.
     */
    boolean show;

    /**
     * Starts the version request and returns at once; the rest happens in the callback, and show
     * decides whether an equal or lower patch version produces a notice.
     */
    public void forceUpdateVersion(final Activity mContext, boolean show) {
        //get app-version from network
        this.show = show;
        this.mmContext = mContext;
        ApiUtil.getVersionInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only logged; the user sees no dialog.
                CLog.e("ZL", "app-version" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body is ignored; parse failures and exceptions from compareVersion,
                // such as a version name with fewer than three dot-separated parts or a
                // non-numeric part, are caught and logged below.
                if (!response.isEmpty()) {
                    try {
                        Gson gson = new Gson();
                        VersionBean versionBean = gson.fromJson(response, VersionBean.class);
                        compareVersion(versionBean);
                    } catch (Exception e) {
                        CLog.e("异常" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
      /**
       * Same flow as the two-argument overload but leaves the show field unchanged, so the outcome
       * for an equal or older version depends on what an earlier call set (false on a fresh
       * instance).
       */
      public void forceUpdateVersion(final Activity mContext) {
        //get app-version from network
        this.show = show;
        this.mmContext = mContext;
        ApiUtil.getVersionInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CLog.e("ZL", "app-version" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (!response.isEmpty()) {
                    try {
                        Gson gson = new Gson();
                        VersionBean versionBean = gson.fromJson(response, VersionBean.class);
                        compareVersion(versionBean);
                    } catch (Exception e) {
                        CLog.e("异常" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 判断新旧版本
     *
     * @param versionBean
     */
    private void compareVersion(VersionBean versionBean) {
        // Version of the running build, compared part by part against the server's version name.
        String oldVersion = "1.0.2";
        String[] strOldVersion = oldVersion.split("\\.");
        String[] strNewVersion = versionBean.getVersion_name().split("\\.");
        // Parts are compared as integers, major first: against 1.0.2, version 2.0.0 forces an
        // update here, 1.1.0 forces one at the minor step, 1.0.3 only offers normUpdate, and a
        // lower major or minor such as 0.9.9 does nothing.
        if (Integer.parseInt(strNewVersion[0]) > Integer.parseInt(strOldVersion[0])) {
            forceUpdate(versionBean);
        } else if (Integer.parseInt(strNewVersion[0]) >= Integer.parseInt(strOldVersion[0])) {
            if (Integer.parseInt(strNewVersion[1]) > Integer.parseInt(strOldVersion[1])) {
                forceUpdate(versionBean);
            } else if (Integer.parseInt(strNewVersion[1]) >= Integer.parseInt(strOldVersion[1])) {
                if (Integer.parseInt(strNewVersion[2]) > Integer.parseInt(strOldVersion[2])) {
                    normUpdate(versionBean.getUrl(), "发现新版本v" + versionBean.getVersion_name() + "，去更新?");
                }
                // Equal or lower patch numbers, as 1.0.2 or 1.0.1, both show the up-to-date
                // notice, but only when show is set.
                if (Integer.parseInt(strNewVersion[2]) < Integer.parseInt(strOldVersion[2]) && show) {
                    normal();
                } if (Integer.parseInt(strNewVersion[2]) == Integer.parseInt(strOldVersion[2]) && show) {
                    normal();
                }
            }
        }
    }

    /**
     * Shows an informational dialog with a single button that closes it; needs mmContext to have
     * been set.
     */
    public void normal() {
        AlertBuilder localAlertBuilder = AlertBuilder.getInstance(this.mmContext);
        localAlertBuilder.withTitle("温馨提示").withMessage("当前已经是最新版本").withDuration(300)
                .withEffect(Effectstype.SlideBottom).withOkButtonText("确认")
                .setOnOkButtonClick(v -> localAlertBuilder.dismiss()).show();
    }

    /**
     * Optional-update prompt: the cancel button only closes it, while the OK button runs the
     * network, install-permission and runtime-permission checks before downloading from url.
     */
    private void normUpdate(String url, String s) {
        AlertBuilder localAlertBuilder = AlertBuilder.getInstance(this.mmContext);
        localAlertBuilder.withTitle("版本更新提示").withMessage(s)
                .withDuration(300).withEffect(Effectstype.SlideBottom)
                .withOkButtonText("立即更新").withCancelButtonText("以后再说")
                .setOnOkButtonClick(v -> {
                    if (!NetWorkUtil.isNetConnected(mmContext)) {
                        Toast.makeText(mmContext, "请先检查网络连接哦", Toast.LENGTH_LONG).show();
                    } else {
                        // A non-Wi-Fi connection only raises a warning toast; the download still
                        // goes ahead.
                        if (!NetWorkUtil.isWifiConnected(mmContext)) {
                            Toast.makeText(mmContext, "当前非wifi环境下会产生数据流量", Toast.LENGTH_LONG).show();
                        }
                        // When install permission is missing, jugdeApi has already shown its own
                        // dialog, so this prompt stays open and nothing downloads.
                        if (jugdeApi() != 0) {
                            boolean havePermission = PermissionUtils.initPhonePermission(mmContext);
                            if (havePermission) {
                                // The prompt is dismissed only on the success path, so a user sent
                                // to settings can retry from the same dialog.
                                localAlertBuilder.dismiss();
                                UpdateApkDlg updateApkDlg = new UpdateApkDlg(mmContext);
                                updateApkDlg.show();
                                updateApkDlg.setUpdateTime(DateUtils.getHourMinTime(System.currentTimeMillis()));
                                updateApkDlg.setTvProgress("下载进度:0.0%");
                                //去除更新取消按钮
                                updateApkDlg.dissmissCancelBtn();
                                downLoadApk(url, updateApkDlg);

                            } else {
                                // shouldShowRequestPermissionRationale returns false when no
                                // rationale should be shown, so the loop opens the permission
                                // settings at the first such entry and stops.
                                for (String s3 : PermissionUtils.permissionGroup) {
                                    boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(mmContext, s3);
                                    if (!hasPermission) {
                                        PermissionUtils.goPermissionSetting(mmContext);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }).setOnCacnelButtonClick(v -> localAlertBuilder.dismiss()).show();
    }


    /**
     * Android 8.0以及之后必须是手动控制安装APK允许及禁止
     */
    @TargetApi(Build.VERSION_CODES.O)
    public int jugdeApi() {
        // 1 lets the caller continue; 0 means the user was sent to grant the install-unknown-apps
        // permission and the caller must not start the download.
        int flag = 1;
        // Below Android 8.0 there is no per-app install permission, so the flag stays 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager packageManager = mmContext.getPackageManager();
            boolean granted = packageManager.canRequestPackageInstalls();
            if (!granted) {
                new AlertDialog.Builder(mmContext).setTitle("提示")
                        .setMessage("安装应用需要打开未知来源权限，请在设置中找到凤凰乐道，并开启权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                // The settings screen's result goes to the stored activity's
                                // onActivityResult under this request code; this class itself does
                                // not retry the update.
                                mmContext.startActivityForResult(intent, 10086);
                            }
                        }).setNeutralButton("取消", null).show();
                flag = 0;
            }
        }
        return flag;
    }

    /**
     * 强制更新
     *
     * @param versionBean
     */

    private void forceUpdate(VersionBean versionBean) {
        // Unlike normUpdate there is no network or runtime-permission check here, and the dialog's
        // cancel button is removed before the download starts.
        if (jugdeApi() != 0) {
            UpdateApkDlg updateApkDlg = new UpdateApkDlg(mmContext);
            updateApkDlg.show();
            updateApkDlg.setUpdateTime(DateUtils.getHourMinTime(System.currentTimeMillis()));
            updateApkDlg.setTvProgress("下载进度:0.0%");
            updateApkDlg.dissmissCancelBtn();
            downLoadApk(versionBean.getUrl(), updateApkDlg);
        }
    }

    /**
     * 下载apk文件并更新进度
     */
    private void downLoadApk(final String pkgUrl, final UpdateApkDlg updateApkDlg) {

        // A plain thread keeps network and file I/O off the UI thread; every dialog update is
        // posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //开启网络请求，下载apk文件
                    HttpRequest hrq = new HttpRequest(new URL(pkgUrl));
                    //获取头信息
                    String totalLen = hrq.head().getHeader("Content-Length");
                    // A missing Content-Length leaves total at 0, which keeps updateUI from
                    // installing until the loop ends and the fallback below sets total.
                    total = totalLen == null ? 0 : Long.parseLong(totalLen.trim());
                    // The HEAD request above and this GET are two separate requests to the same
                    // URL.
                    HttpResponse httpResponse = hrq.get();
                    //获取apk内容的输入流
                    InputStream isis = httpResponse.getInputStream();
                    //连接存储apk的文件路径
                    desF = new File(Dedao_Config.APK_PATH + APK_NAME);
                    // Overwrites any earlier file with the same name; the name is appended by
                    // string concatenation, so APK_PATH must end with a separator to match the
                    // path installApk builds.
                    FileOutputStream fos = new FileOutputStream(desF);
                    int len = 0;
                    byte[] buff = new byte[1024 * 4];
                    while ((len = isis.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        // Each 4 KB chunk adds to progress and posts one UI update, so a 10 MB
                        // file yields about 2,560 posts.
                        progress = (progress + len);
                        mmContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUI(updateApkDlg);
                            }
                        });
                    }
                    fos.close();
                    isis.close();
                    // With an unknown length the final byte count becomes the total, and one more
                    // updateUI call reaches 100% and triggers the install.
                    if (total == 0) {
                        total = progress;
                        mmContext.runOnUiThread(() -> updateUI(updateApkDlg));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 更新UI
     *
     * @param updateApkDlg
     */

    private void updateUI(UpdateApkDlg updateApkDlg) {
        // One decimal place: with total 8,192 and progress 4,096 the label reads 50.0%.
        DecimalFormat df = new DecimalFormat("0.0");
        updateApkDlg.setProgress((int) total, (int) progress);
        updateApkDlg.setTvProgress("进度:" + df.format((float) (progress * 100) / total) + "%");
        // Installs only once the counted bytes equal a known, non-zero total.
        if (progress == total && total != 0) {
            downApkTitle = "更新包下载完毕";
            updateApkDlg.dismiss();
            //安装apk
            installApk();
        }
    }

    /**
     * 安装下载后的APK
     * 导向到系统的引导页
     */

    private void installApk() {
        // Same location the download wrote to, built here with the two-argument File constructor.
        File apkFile = new File(Dedao_Config.APK_PATH, APK_NAME);
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The installer is started as a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= 24) {
                // "com.dranolor.travel"即是在清单文件中配置的authorities
                // 通过FileProvider创建一个content类型的Uri
                Uri apkUri = FileProvider.getUriForFile(mmContext, "com.dranolor.travel", apkFile);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This MIME type routes the intent to the system package installer.
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // Before Android 7.0 a plain file Uri is passed directly.
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            mmContext.startActivity(intent);
        }
    }

}
