/*
 * Shows how external storage is split between this app, other content and free space, as size
 * labels and a three-slice pie, and lets the user clear cached data or open the downloaded-audio
 * screen. onResume calls load only while external storage is mounted and otherwise closes the
 * screen. load reads block figures from StatFs, derives sizes from them using a fixed 1000-byte
 * figure for the app, and writes the labels, pie and description. clearCache deletes every
 * DataCache row and the CACHE_OTHERS path.
 */
package com.dranolor.travel.ui.me.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.data.cache.DataCache;
import com.dranolor.travel.ui.audio.AudioDownloadManagerActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.FileUtils;
import com.dranolor.travel.util.SDCardUtils;
import com.dranolor.travel.widgtes.PieHelper;
import com.dranolor.travel.widgtes.PieView;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;

@SupportSwipeBack
public class ClearActivity extends TopBaseActivity {

    @BindView(R.id.backButton)
    Button mBackButton;
    @BindView(R.id.bottomLine)
    View mBottomLine;
    @BindView(R.id.titleLayout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.pie_view)
    PieView mPieView;
    @BindView(R.id.dedaoSizeTextView)
    TextView mDedaoSizeTextView;

    @BindView(R.id.othersSizeTextView)
    TextView mOthersSizeTextView;

    @BindView(R.id.useSizeTextView)
    TextView mUseSizeTextView;

    @BindView(R.id.desSizeTextView)
    TextView mDesSizeTextView;

    @BindView(R.id.lookDownloadedAudioButton)
    Button mLookDownloadedAudioButton;
    @BindView(R.id.clearCacheButton)
    Button mClearCacheButton;
    @BindView(R.id.neverSeeButton)
    Button mNeverSeeButton;

    private boolean calculate = true;//是否需要计算

    /**
     * Launches with an explicit intent and no extras; everything shown is computed in load.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ClearActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dedao_activity_clear_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public Pair initPresenterModel() {
        // Supplies no presenter-model pair; the screen does its work directly.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the screen also closes if storage was unmounted while it was
        // in the background.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //有SD卡打开
            load();
        } else {
            //没有SD卡退出
            finish();
        }
    }

    @OnClick(R.id.backButton)
    public void back() {
        finish();
    }

    @OnClick(R.id.clearCacheButton)
    public void clearCache() {
        // No condition is given, so every cached row is deleted; the toast is shown without
        // checking either deletion, and the labels are not recomputed.
        SQLite.delete(DataCache.class).execute();
        FileUtils.deleteFile(new File(Dedao_Config.CACHE_OTHERS));
        toast("清除成功");
    }

    @OnClick(R.id.lookDownloadedAudioButton)
    public void lookDownLoadAudio() {
        AudioDownloadManagerActivity.start(mContext);
    }

    @OnClick(R.id.neverSeeButton)
    public void neverSee() {

    }

    /**
     * 加载数据显示部分信息
     */
    void load() {
        long totalSize, totalFreeSize, shengyu;
        long dedao;
        double mCachePercent;
        final File file = new File("");
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = 0;
        long blockCount = 0;
        long availableBlocks = 0;
        // The long getters need API 18; below that the three values stay 0, so every size derived
        // below is 0 and each share divides by a zero total.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //以下需API大于17，否则报错
            blockSize = sf.getBlockSizeLong();
            blockCount = sf.getBlockCountLong();
            availableBlocks = sf.getAvailableBlocksLong();
        }

        // calculate starts true and is cleared at once, so the body runs at most once per activity
        // instance; later resumes reach load but skip it.
        while (calculate) {
            calculate = false;

            // Example: a block size of 4096 and 500,000 available blocks give 2,048,000,000 free
            // bytes.
            totalFreeSize = availableBlocks * blockSize;
            Logger.d("sd卡剩余空间大小(包涵示例App)：" + SDCardUtils.getFormatSize(totalFreeSize));

            // The app's own usage is a fixed 1000 bytes here, not a measured size.
            dedao = 1000;
            Logger.d("示例缓存文件大小(示例App)：" + SDCardUtils.getFormatSize(dedao));

            //sd卡总剩余空间大小，包涵本App
            long totalFreeSizeWithApp = totalFreeSize + dedao;
            Logger.e("sd卡剩余空间大小(不包涵示例App)：" + SDCardUtils.getFormatSize(totalFreeSizeWithApp));


            totalSize = blockCount * blockSize; //总空间
            Logger.e("sd卡空间大小：" + SDCardUtils.getFormatSize(totalSize));

            //其它占用空间
            shengyu = (long) (totalSize - availableBlocks * blockSize - dedao);
            Logger.e("sd其它大小：" + SDCardUtils.getFormatSize(shengyu));

            // A fraction of the total, not scaled by 100; 1000 / 8,192,000,000 is about
            // 0.00000012.
            mCachePercent = ((double) dedao / (double) totalSize);


            mDedaoSizeTextView.setText("" + SDCardUtils.getFormatSize(dedao));
            mOthersSizeTextView.setText("" + SDCardUtils.getFormatSize(shengyu));
            // The free label shows free space without the app's 1000 bytes added.
            mUseSizeTextView.setText("" + SDCardUtils.getFormatSize(totalFreeSize));


            // The three numerators add up to totalSize + 1000, because the app's 1000 bytes count
            // both as its own share and inside totalFreeSizeWithApp.
            double a_othersSize = ((double) shengyu / (double) totalSize);
            double a_dedaoUsing = ((double) dedao / (double) totalSize);
            double a_totalFreeSDSize = ((double) totalFreeSizeWithApp / (double) totalSize);


            Logger.e("a_othersSize" + a_othersSize);
            Logger.e("a_dedaoUsing" + a_dedaoUsing);
            Logger.e("a_totalFreeSDSize" + a_totalFreeSDSize);

            Logger.e("a_othersSize" + a_othersSize * 100);
            Logger.e("a_dedaoUsing" + a_dedaoUsing * 100);
            Logger.e("a_totalFreeSDSize" + a_totalFreeSDSize * 100);


            // Casting truncates each share toward zero, so the three whole percentages usually sum
            // to 100 or less.
            int b1 = (int) (a_dedaoUsing * 100);
            int b2 = (int) (a_othersSize * 100);
            int b3 = (int) (a_totalFreeSDSize * 100);

            // The pie is filled only when the truncated shares sum to more than 0; otherwise it
            // keeps whatever it showed before.
            if ((b1 + b2 + b3) > 0) {
                Logger.e("b1:", b1 + "");
                Logger.e("b2:", b2 + "");
                Logger.e("b3:", b3 + "");
                ArrayList<PieHelper> data = new ArrayList<>();
                PieHelper e1 = new PieHelper(b1);
                PieHelper e2 = new PieHelper(b2);
                PieHelper e3 = new PieHelper(b3);
                data.add(e1);
                data.add(e2);
                data.add(e3);
                // Slices are added in the order app, others, free, so the index 0 passed to
                // selectedPie refers to the app's slice.
                mPieView.setDate(data);
                mPieView.selectedPie(0);
                mPieView.showPercentLabel(false);
            }

            // The size in this label is fixed text, and the button text is replaced further down
            // by a plain 清除缓存 with no size.
            String usingSize = "1.0" + "M";
            mClearCacheButton.setText("清除缓存 " + usingSize);


            //更改描述信息
            mDesSizeTextView.setText(getString(R.string.app_name) + "使用了" + SDCardUtils.double00(mCachePercent) + "%的储存空间，剩余可用空间不足，建议管理删除已下载音频文件。");
            // Each setText replaces the text before it, so once this block ends the description
            // holds only the last message set here.
            mDesSizeTextView.setText(getString(R.string.app_name) + "使用了" + SDCardUtils.double00(mCachePercent) + "%的储存空间，剩余可用空间充足，可不清理。");
            mClearCacheButton.setText("清除缓存");
            mDesSizeTextView.setText(getString(R.string.app_name) + "使用了" + SDCardUtils.double00(mCachePercent) + "%的储存空间，剩余可用空间不足，建议清理手机其他内容释放存储空间。");
            mDesSizeTextView.setText(getString(R.string.app_name) + "使用了" + SDCardUtils.double00(mCachePercent) + "%的储存空间，剩余可用空间不足，建议管理删除已下载音频文件。");
            mDesSizeTextView.setText(getString(R.string.app_name) + "使用了" + SDCardUtils.double00(mCachePercent) + "%的储存空间，剩余可用空间不足，建议清理手机其他内容释放存储空间。");

        }
    }
}
