/*
 * Shows the signed-in user's profile and lets each field be edited, sending every change back to
 * the server. On launch, initView takes the user object from UserManager and fetches fresh profile
 * data, and fillData renders it into the rows. Each row's click handler changes one field on
 * mUserInfo and then calls subscribeUpdataInfo, which resubmits the whole profile through
 * updateUser_V2 and redraws on success. The avatar takes a longer path. header() starts the camera
 * or the gallery, onActivityResult passes the image to a crop activity that writes into
 * pictureFile, and the cropped file is uploaded with OkUpload. The returned URL is then sent with
 * a profile update.
 */
package com.dranolor.travel.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ImageUtil;
import com.base.util.JsonUtils;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.dialog.SelectorDialog;
import com.dranolor.travel.ui.view.ActionSheet_Photo;
import com.dranolor.travel.ui.view.ActionSheet_Sex;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.EditProfileDialogUtils;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.upload.UploadListener;
import com.lzy.okserver.upload.UploadTask;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * 个人中心 - 个人信息编辑
 */
@SupportSwipeBack
public class Me_EditProfileActivity extends TopBaseActivity {

    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;

    @BindView(R.id.headerImageView)
    ImageView headerImageView;
    /**
     * The TextViews below are written only in fillData, so a value shows on screen only after a
     * server response triggers fillData.
     */
    @BindView(R.id.nicknameTextView)
    TextView nicknameTextView;
    @BindView(R.id.sexTextView)
    TextView sexTextView;
    @BindView(R.id.yearTextView)
    TextView yearTextView;
    @BindView(R.id.xueliTextView)
    TextView xueliTextView;
    @BindView(R.id.hangyeTextView)
    TextView hangyeTextView;
    @BindView(R.id.zhiyeTextView)
    TextView zhiyeTextView;

    @BindView(R.id.nicknameLayout)
    RelativeLayout nicknameLayout;
    @BindView(R.id.sexLayout)
    RelativeLayout sexLayout;
    @BindView(R.id.xueliLayout)
    RelativeLayout xueliLayout;
    @BindView(R.id.yearLayout)
    RelativeLayout yearLayout;
    @BindView(R.id.hangyeLayout)
    RelativeLayout hangyeLayout;
    @BindView(R.id.zhiyeLayout)
    RelativeLayout zhiyeLayout;
    /**
     * Replaced by a new dialog on every click of the year, xueli, hangye or zhiye rows.
     */
    private SelectorDialog mSelectorDialog;
    /**
     * The chosen entry's text, not its index, is stored on the user and sent to the server.
     */
    private String[] xueli = {"高中及以下", "专科", "本科", "研究生", "博士及以上"};
    /**
     * hangye() treats the last index as the free-text option, so that entry must stay last.
     */
    private String[] hangye = {"互联网", "IT", "制造业", "金融", "教育", "医药医疗", "建筑房地产", "传媒", "政府机关", "我自己填"};
    private String[] zhiye = {"学生", "创业者", "程序员", "工程师", "销售", "运营", "企业老板", "中高层管理者", "普通白领", "公务员", "事业单位员工", "我自己填"};
    /**
     * Empty until initView fills it, and it is read only when the year row is clicked.
     */
    private String[] year = new String[0];
    /**
     * Shared between header(), startPhotoZoom and onActivityResult. The capture is written to it,
     * the crop writes its output to it, and the upload reads it.
     */
    private File pictureFile;
    /**
     * The same name is reused every time, so each new photo overwrites the last one. It also
     * becomes the OkUpload task tag through file.getName().
     */
    private String cameraFileName = "user_header.jpg";
    /**
     * The action sheets are created on first use and reused after that.
     */
    private ActionSheet_Sex mActionSheet_sex;
    private ActionSheet_Photo mActionSheet_photo;
    /*相机*/
    private static final int CAMERA_SERVICE_REQUEST_CODE = 1;
    /**
     * These are constant expressions, which lets onActivityResult use them as switch case labels.
     * They tag camera, gallery and crop results.
     */
    private final int mRequestCode = 10000 + 10;
    private final int mRequestCode1 = 10000 + 11;
    private final int mRequestCode2 = 10000 + 12;
    /**
     * The working copy of the profile. Every update call sends all of its fields, not only the one
     * just edited.
     */
    User mUserInfo;

    /**
     * The intent carries no extras, because the screen reads its user from UserManager.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, Me_EditProfileActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dg_toptoday_me_profile_layout;
    }

    @Override
    public void initView() {
        // Must be set before initData, because getUserInfo_V2 reads the user id from it.
        mUserInfo = UserManager.getInstance().getUserInfo();
        initData();
        titleBar.setTitleTxt("个人中心");

        // Builds the years in descending order. For a current year Y, the array holds Y - 1949
        // entries, from Y down to 1950.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date()));
        int yearCount = currentYear - 1949;
        year = new String[yearCount];
        for (int h = 0; h < yearCount; h++) {
            year[h] = currentYear - h + "";
        }
    }


    private void fillData() {
        // Falls back to a fixed default image when there is no user or the header URL is empty.
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getHeader_url())) {
            ImageUtil.loadRoundImg(headerImageView, mUserInfo.getHeader_url());
        }else{
            ImageUtil.loadRoundImg(headerImageView,"http://img.example/series/20187/GTfhAabb2M.png");
        }
        // The nickname is kept URL-encoded and is decoded only for display. If decoding throws,
        // the raw stored text is shown.
        String nick_name = mUserInfo.getNick_name();
        if (!TextUtils.isEmpty(nick_name)) {
            try {
                nick_name = URLDecoder.decode(mUserInfo.getNick_name(), "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        nicknameTextView.setText(StringUtils.safe(nick_name));
        sexTextView.setText(StringUtils.safe(mUserInfo.getSex()));
        yearTextView.setText(StringUtils.safe(mUserInfo.getBirthday()));
        xueliTextView.setText(StringUtils.safe(mUserInfo.getEducation()));
        zhiyeTextView.setText(StringUtils.safe(mUserInfo.getOccupation()));
        hangyeTextView.setText(StringUtils.safe(mUserInfo.getIndustry()));
    }

    private void initData() {
        getUserInfo_V2();
    }

    private void getUserInfo_V2() {
        // Integer.parseInt throws NumberFormatException when the id is missing or not numeric,
        // before any request is made.
        String encryptUid = SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(mUserInfo.getUser_id()));
        // Every profile field is passed as null here, so the update endpoint is used only to read
        // the current profile.
        Subscription subscribe = RestApi.getNewInstance().getApiService()
                .getAndUpdateUserInfoById(encryptUid, null, null, null, null, null, null, null, null)
                .compose(RxSchedulers.io_main())
                .subscribe(response -> {
                    // A failed or empty response leaves the rows blank, since fillData is not
                    // reached.
                    if (!response.isOk() || response.getData() == null) {
                        return;
                    }
                    User u = response.getData().getUser();
                    if (u != null) {
                        // The fetched user goes to UserManager, while fillData renders from
                        // mUserInfo, the object captured in initView.
                        UserManager.setUserInfo(u);
                    }
                    fillData();

                }, throwable -> Logger.e(throwable, TAG_LOG));
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public Pair initPresenterModel() {
        // Returns no presenter/model pair to the base class.
        return null;
    }

    @OnClick(R.id.nicknameLayout)
    public void nickname() {
        EditProfileDialogUtils.showEditorDilaog(this, "编辑昵称", "nickname", new EditProfileDialogUtils.EditorListener() {
            @Override
            public void ok(String str) {
                if (TextUtils.isEmpty(str)) {
                    toast("昵称不能为空");
                    return;
                }
                // The length limit is checked on the trimmed text, but the untrimmed text is
                // stored. For example, "  abcdef  " passes as 6 characters and is sent with its
                // spaces.
                if (str.trim().length() > 6) {
                    toast("昵称请不要多于6个字符哦!");
                    return;
                }
                // Unlike the other editors, this one sets only mUserInfo, not the UserManager
                // copy.
                mUserInfo.setNick_name(str);
                subscribeUpdataInfo();


            }
        });
    }

    @OnClick(R.id.headerLayout)
    public void header() {
        if (mActionSheet_photo == null) {
            mActionSheet_photo = new ActionSheet_Photo(mContext);
            mActionSheet_photo.setOnActionSheetPhotoSelectedListener(new ActionSheet_Photo.OnActionSheetPhotoSelectedListener() {
                @Override
                public void onPhotoClick(int paramInt) {
                    // 1 comes from the camera option and 2 from the gallery option. Any other
                    // value does nothing.
                    if (paramInt == 1) {//拍照
                        boolean b = PermissionUtils.initPhonePermission(Me_EditProfileActivity.this);
                        if (!b) {
                            // Each permission whose rationale is not to be shown opens the
                            // settings screen. If several qualify, settings is launched once
                            // only.
                            for (String premission : PermissionUtils.permissionGroup) {
                                boolean pers = ActivityCompat.shouldShowRequestPermissionRationale(Me_EditProfileActivity.this, premission);
                                if (!pers) {
                                    //提示跳转系统设置界面手动开启权限
                                    PermissionUtils.goPermissionSetting(Me_EditProfileActivity.this); //都是拒绝即走这个方法
                                    break;
                                }
                            }
                        } else {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File picDir = new File(Dedao_Config.PIC_FILEPATH);
                            if (!picDir.exists()) {
                                boolean mMkdirs = picDir.mkdirs();
                            }
                            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            // Set before launching so that onActivityResult can find the capture
                            // and startPhotoZoom can write the crop over it.
                            pictureFile = new File(picDir, cameraFileName);
                            // The authority string must match a FileProvider declared in the
                            // manifest, or getUriForFile throws IllegalArgumentException.
                            Uri uriForFile = FileProvider.getUriForFile(Me_EditProfileActivity.this, "com.dranolor.travel", pictureFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                            // Lets the camera app use the content URI it receives.
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(cameraIntent, mRequestCode);
                        }

                    } else if (paramInt == 2) {//相册
                        boolean ok = PermissionUtils.initPhonePermission(Me_EditProfileActivity.this);
                        if (!ok) {
                            for (String premission : PermissionUtils.permissionGroup) {
                                boolean pers = ActivityCompat.shouldShowRequestPermissionRationale(Me_EditProfileActivity.this, premission);
                                if (!pers) {
                                    //提示跳转系统设置界面手动开启权限
                                    PermissionUtils.goPermissionSetting(Me_EditProfileActivity.this); //都是拒绝即走这个方法
                                    break;
                                }
                            }
                        } else {
                            File picDir = new File(Dedao_Config.PIC_FILEPATH);
                            if (!picDir.exists()) {
                                boolean mMkdirs = picDir.mkdirs();
                            }
                            // The gallery image is not copied here. pictureFile only names the
                            // target that the crop step will write to.
                            pictureFile = new File(picDir, cameraFileName);
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, mRequestCode1);
                        }

                    }
                }
            });
        }
        mActionSheet_photo.show();
    }

    @OnClick(R.id.sexLayout)
    public void sex() {
        if (mActionSheet_sex == null) {
            // The chosen name is written to both mUserInfo and the UserManager user, then sent.
            mActionSheet_sex = new ActionSheet_Sex(mContext, (name, flag) -> {
                mUserInfo.setSex(name);
                UserManager.getInstance().getUserInfo().setSex(name);
                subscribeUpdataInfo();
            });
        }
        mActionSheet_sex.show();
    }

    @OnClick(R.id.yearLayout)
    public void year() {
        // Builds a new dialog over the year array each time. The picked year string becomes the
        // birthday.
        mSelectorDialog = new SelectorDialog(mContext, year, 0, (i, str) -> {
            mUserInfo.setBirthday(str);
            UserManager.getInstance().getUserInfo().setBirthday(str);
            subscribeUpdataInfo();
        });
        mSelectorDialog.show();
    }

    @OnClick(R.id.xueliLayout)
    public void xueli() {
        mSelectorDialog = new SelectorDialog(mContext, xueli, 0, (i, str) -> {
            mUserInfo.setEducation(str);
            UserManager.getInstance().getUserInfo().setEducation(str);
            subscribeUpdataInfo();
        });
        mSelectorDialog.show();
    }

    @OnClick(R.id.hangyeLayout)
    public void hangye() {
        mSelectorDialog = new SelectorDialog(mContext, hangye, 0, (i, str) -> {
            // Choosing the last hangye entry opens a text prompt instead of storing that entry's
            // text.
            if (i == hangye.length - 1) {
                AlertBuilder alertBuilder = AlertBuilder.getInstance(this);
                alertBuilder.withTitle("温馨提示").withDuration(300)
                        .withEffect(Effectstype.SlideBottom)
                        .setEdit("请输入行业(最长15个字符)", 15)
                        .withOkButtonText("确认")
                        .withCancelButtonText("取消")
                        .setOnOkButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The length is checked again on OK, even though setEdit is also
                                // given 15. Text over 15 characters is dropped with a toast.
                                if (alertBuilder.getEdit().length() <= 15) {
                                    mUserInfo.setIndustry(alertBuilder.getEdit());
                                    UserManager.getInstance().getUserInfo().setIndustry(alertBuilder.getEdit());
                                    subscribeUpdataInfo();

                                } else {
                                    toast("行业名称太长");
                                }
                                // The prompt closes in both branches, so text that is too long has
                                // to be typed again.
                                alertBuilder.dismiss();
                            }
                        })
                        .setOnCacnelButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertBuilder.dismiss();
                            }
                        }).show();
            } else {
                mUserInfo.setIndustry(str);
                UserManager.getInstance().getUserInfo().setIndustry(str);
                subscribeUpdataInfo();
            }
        });
        mSelectorDialog.show();
    }

    @OnClick(R.id.zhiyeLayout)
    public void zhiye() {
        mSelectorDialog = new SelectorDialog(mContext, zhiye, 0, (i, str) -> {
            // The same free-text flow as hangye, keyed on the last zhiye index.
            if (i == zhiye.length - 1) {
                AlertBuilder alertBuilder = AlertBuilder.getInstance(this);
                alertBuilder.withTitle("温馨提示").withDuration(300)
                        .withEffect(Effectstype.SlideBottom)
                        .setEdit("请输入职业(最长15个字符)", 15)
                        .withOkButtonText("确认")
                        .withCancelButtonText("取消")
                        .setOnOkButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (alertBuilder.getEdit().length() <= 15) {
                                    mUserInfo.setOccupation(alertBuilder.getEdit());
                                    UserManager.getInstance().getUserInfo().setOccupation(alertBuilder.getEdit());
                                    subscribeUpdataInfo();
                                } else {
                                    toast("职业名称太长");
                                }
                                alertBuilder.dismiss();
                            }
                        })
                        .setOnCacnelButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertBuilder.dismiss();
                            }
                        }).show();
            } else {
                mUserInfo.setOccupation(str);
                UserManager.getInstance().getUserInfo().setOccupation(str);
                subscribeUpdataInfo();
            }
        });
        mSelectorDialog.show();
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri 待裁剪图片
     */
    private void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square 200x200 JPEG written to pictureFile, so pictureFile
        // must be set first.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // With return-data false, the result comes only from the output file, and the crop result
        // intent carries no bitmap.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop output is a plain file URI, while its input may be a content URI from
        // FileProvider or from the gallery.
        intent.putExtra("output", Uri.fromFile(pictureFile));

        //取消人脸识别功能
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("circleCrop", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The result returns under mRequestCode2, which starts the upload.
        startActivityForResult(intent, mRequestCode2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uriForFile;
        switch (requestCode) {
            case mRequestCode:
                // Only a successful capture is cropped, so a cancelled capture does not crop a
                // stale file left from an earlier run.
                if (resultCode == RESULT_OK && pictureFile != null && pictureFile.exists()) {
                    uriForFile = FileProvider.getUriForFile(this, "com.dranolor.travel", pictureFile);
                    startPhotoZoom(uriForFile);
                }
                break;
            case mRequestCode1:
                // A cancelled pick gives null data and stops the flow before cropping.
                if ((data != null) && (data.getData() != null))
                    startPhotoZoom(data.getData());
                break;
            // A null data intent, which happens on cancel, skips the upload. Any exception raised
            // here is logged and not rethrown.
            case mRequestCode2:
                try {
                    if ((data != null) && pictureFile.exists()) {
                        uploadAvatar(pictureFile);
                    }
                } catch (Exception e) {
                    Logger.e(e, "apiuploadimagesdo");
                }
                break;
        }
    }

    private void uploadAvatar(final File file) {
        updateAvatarExe_V2(file);
    }


    private void updateAvatarExe_V2(final File file) {
        // A multipart POST carrying the session token and the cropped file, with the response body
        // read as a String.
        PostRequest<String> request = OkGo.<String>post(RestApi.UPLOAD_AVATAR)
                .params("token", UserManager.getToken())
                .params("UPLOADFILE", file)
                .converter(new StringConvert());
        // The task is keyed by the file name. save() stores it in OkUpload's task store before
        // start().
        UploadTask<String> task = OkUpload.request(file.getName(), request)
                .save();
        task.start();

        // The listener is keyed by the same file name so that it receives this task's events.
        task.register(new UploadListener<String>(file.getName()) {
            @Override
            public void onStart(Progress progress) {
                toast("开始上传");
                showPDialog();
            }

            @Override
            public void onProgress(Progress progress) {

            }

            @Override
            public void onError(Progress progress) {
                cancelPDialog();
            }

            @Override
            public void onFinish(String s, Progress progress) {
                dismissPDialog();
                // The body is parsed into a map, and its "data" value is taken as the new avatar
                // URL. If that value is missing, a null header URL is sent.
                Map<String, String> map = JsonUtils.getResponseParams(s);
                try {
                    String imageUrl = map.get("data");
                    mUserInfo.setHeader_url(imageUrl);
                    // Sends the full profile again with the new URL. This subscription is not
                    // added to mCompositeSubscription.
                    Observable<ResponseWrap<UserData>> res = updateUser_V2();
                    res.subscribe(resResponseWrap -> {
                        // The avatar is reloaded without checking isOk() or getData(). A null
                        // getData() here throws inside the subscriber and is passed to the
                        // error handler.
                        ImageUtil.loadRoundImg(headerImageView, mUserInfo.getHeader_url());
                        UserManager.setUserInfo((resResponseWrap.getData().getUser()), false);
                    }, throwable -> Logger.e(throwable, "updateAvatar_V2"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onRemove(Progress progress) {
                toast("取消上传");
                cancelPDialog();
            }
        });
    }

    /**
     * 提交修改的网络接口
     */
    public void subscribeUpdataInfo() {
        // The progress dialog is dismissed in the completion and error callbacks of
        // toUpdateExe_V2.
        showPDialog();
        toUpdateExe_V2();
    }

    /**
     * Sends the full profile. On success it stores the returned user in UserManager and redraws
     * from mUserInfo.
     */
    private void toUpdateExe_V2() {
        Observable<ResponseWrap<UserData>> responseUserData = updateUser_V2();
        Subscription sub = responseUserData.subscribe(resUserData -> {
            // A rejected or empty response changes nothing on screen. The dialog still closes
            // through the completion callback.
            if (!resUserData.isOk() || resUserData.getData() == null) {
                return;
            }
            UserManager.setUserInfo((resUserData.getData().getUser()), false);
            fillData();
        }, throwable -> {
            Logger.e(throwable, "updateUserInfo_V2");
            dismissPDialog();
        }, () -> dismissPDialog());
        mCompositeSubscription.add(sub);
    }

    /**
     * Builds, but does not subscribe to, the update request. Each caller chooses its own success
     * handling.
     */
    final Observable<ResponseWrap<UserData>> updateUser_V2() {
        String nickName = mUserInfo.getNick_name();
        // The same encrypted-id derivation as getUserInfo_V2, so a non-numeric id fails here too.
        String encryptUid = SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(mUserInfo.getUser_id()));
        try {
            // The stored nickname is decoded before sending. If decoding fails, the stored text is
            // sent as it is.
            if (!TextUtils.isEmpty(nickName)) {
                nickName = URLDecoder.decode(nickName, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        CLog.d("EditProfile", "headerUrl:" + mUserInfo.getHeader_url());
        // The argument order must match the API method's parameters exactly, since all of them are
        // strings or nullable values.
        return RestApi.getNewInstance().getApiService()
                .getAndUpdateUserInfoById(encryptUid
                        , mUserInfo.getToken()
                        , nickName
                        , mUserInfo.getBirthday()
                        , mUserInfo.getEducation()
                        , mUserInfo.getOccupation()
                        , mUserInfo.getIndustry()
                        , mUserInfo.getHeader_url()
                        , mUserInfo.getSex())
                .compose(RxSchedulers.io_main());
    }

    // 沉浸式状态栏：设置状态栏透明
    public static void setTranslucent(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on. On older versions the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
