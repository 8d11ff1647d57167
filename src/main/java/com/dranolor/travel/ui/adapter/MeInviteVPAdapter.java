/*
 * Shows one image per URL in a ViewPager: each page is an inflated item_image view whose ImageView
 * Glide fills from the URL. The page view itself is the key returned by instantiateItem, which
 * isViewFromObject and destroyItem rely on. A long press saves the shown bitmap to the gallery
 * through ImageUtils and, after a reported success, records the URL in mStoredUrls. The context
 * must be an Activity, because it is also used to request the storage permission.
 */
package com.dranolor.travel.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.dranolor.travel.R;
import com.dranolor.travel.util.ImageUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeInviteVPAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mData;
    /**
     * URLs saved with success by this adapter instance; held only in memory.
     */
    private Set<String> mStoredUrls = new HashSet<>();
    private Activity mActivity;
    public MeInviteVPAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        // Throws ClassCastException if the context is not an Activity.
        mActivity=(Activity)mContext;
    }
    public void setData(List<String> data){
        // A null or empty list is ignored and the previous data stays; the pager is not notified
        // here.
        if(data!=null&&data.size()>0) {
            mData = data;
        }
    }

    @Override
    public int getCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent, so the XML root's layout params are not applied; addView
        // below attaches the view.
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
        final ImageView imm=(ImageView) v.findViewById(R.id.image);
        // The URL is used as the Glide signature, so cache entries are keyed on it.
        Glide.with(mContext).load(mData.get(position)) .diskCacheStrategy(DiskCacheStrategy.ALL)//全部缓存不跳过内存缓存
                .skipMemoryCache(false)
                .signature(new StringSignature(mData.get(position)))
                .into(imm);
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When the permission is missing, it is requested with request code 1.
                if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                try {
                    // After a successful save of an image, later long presses on that image only
                    // show the "saved" toast.
                    final String url = mData.get(position);
                    if(mStoredUrls.contains(url)){
                        ToastUtil.toast(mContext,"图片已保存");
                        return true;
                    }
                    Drawable drawable = imm.getDrawable();
                    Bitmap bitmap  = ImageUtils.drawableToBitmap(drawable);
                    // The saved bitmap is taken from what the ImageView shows at the time of the
                    // press, and the page position is passed to ImageUtils.
                    ImageUtils.saveImageToGallery(mContext,bitmap,position,new ImageUtils.DownloadFinish(){
                        @Override
                        public void finish(Message msg) {
                            // The callback's obj is compared with three strings; only finish marks
                            // the URL as saved.
                            if(msg.obj.equals("exist")){
                                ToastUtil.toast(mContext,"图片已存在");
                            }
                            if(msg.obj.equals("finish")){
                                mStoredUrls.add(url);
                                ToastUtil.toast(mContext,"成功保存图片");
                            }
                            if(msg.obj.equals("error")){
                                ToastUtil.toast(mContext,"保存图片失败");
                            }
                        }
                    });
                }catch (Exception e){
                    // Any exception in the save path shows a toast and is logged.
                    ToastUtil.toast(mContext,"网速太慢了...");
                    Log.e("exception","onClick: "+e );
                    e.printStackTrace();
                }

                // The long press is always consumed.
                return true;
            }
        });
        container.addView(v);
        return v;
    }
}
