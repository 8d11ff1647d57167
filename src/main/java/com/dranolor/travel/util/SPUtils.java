/*
 * Wraps one private SharedPreferences file in a process-wide object that ins() creates lazily. All
 * writes go through a single shared editor. The generic save methods only stage values until
 * commit() is called, while the named savers commit on their own, which also writes anything
 * staged earlier. Reads go straight to the preferences, with defaults supplied by the caller or
 * fixed.
 */
package com.dranolor.travel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolor.travel.App;

import java.util.Map;
import java.util.Set;

public class SPUtils {
    private static String PREFERENCE_NAME = "Toptoday_jjld";
    /**
     * Static, so every caller shares the file handle and the single editor created in the
     * constructor.
     */
    private static SharedPreferences sp;
    private static SPUtils spu;
    private static SharedPreferences.Editor editor;
    public static final String SOPHIX_KEY = "sophix_key";
    public static final String POPUP_VERSION = "home_popup_version";
    public static final String AUDIO_FROM = "audio_from";

    public static final String AUDIO_FROM_DOWNLOAD = "audio_from_download";

    /**
     * 初始化
     * @param con
     */
    private SPUtils(Context con){
        sp = con.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 单例模式
     */
    public static SPUtils ins(){
        // Created on first call from App.getAppContext(); later calls return the same instance.
        if (spu == null){
            spu = new SPUtils(App.getAppContext());
        }
        return spu;
    }


    /**
     * 写入数据，需调用commit提交
     */
    public void saveObjectData(String s, Set obj){
        // Stages the set only. Nothing is written until commit() or one of the self-committing
        // savers runs.
        editor.putStringSet(s, obj);
    }
    public void saveStringData(String s, String obj){
        editor.putString(s, obj);
    }
    public void saveIntData(String s, int obj){
        editor.putInt(s, obj);
    }
    public void saveFloatData(String s, Float obj){
        editor.putFloat(s, obj);
    }
    public void saveLongData(String s, long obj){
        editor.putLong(s, obj);
    }
    public void saveBooleanData(String s, boolean obj){
        editor.putBoolean(s,obj);
    }




    public String getStringData(String s, String defValue){
        return sp.getString(s, defValue);
    }
    public int getIntData(String s, int defValue){
        return sp.getInt(s, defValue);
    }
    public float getFloatData(String s, float defValue){
        return sp.getFloat(s, defValue);
    }
    public long getLongData(String s, long defValue){
        return sp.getLong(s, defValue);
    }
    public boolean getBooleanData(String s, boolean defValue){
        return sp.getBoolean(s, defValue);
    }

    /**
     * 下载补丁时间
     */
    public void saveSophixTime(Long time){
        editor.putLong(SOPHIX_KEY, time);
        // Committing here also writes any values staged earlier through the shared editor.
        editor.commit();
    }

    /**
     * 获取下载补丁时间
     * @return
     */
    public Long getSophixTime(){
        // Returns 0 when no patch time has been saved.
        return sp.getLong(SOPHIX_KEY, 0);
    }

    /**
     * 保存首页Popup信息
     */
    public void savePopupVersion(String popupVersion){
        editor.putString(POPUP_VERSION,popupVersion);
        editor.commit();
    }
    /**
     * 是否从我的出行list页进入的VoD播放页
     * @return
     */
    public boolean isAudioFromTravel(){
        return sp.getBoolean(AUDIO_FROM,false);
    }

    /**
     * 保存是否从我的出行list页进入的VoD播放页
     */
    public void saveAudioFromTravel(boolean isFromTravel){
        editor.putBoolean(AUDIO_FROM,isFromTravel);
        editor.commit();
    }

    /**
     * 是否从音频下载页进入的VoD播放页
     * @return
     */
    public boolean isAudioFromDownload(){
        return sp.getBoolean(AUDIO_FROM_DOWNLOAD,false);
    }

    /**
     * 保存从音频下载页进入的VoD播放页
     */
    public void saveAudioFromDownload(boolean isFromDownload){
        editor.putBoolean(AUDIO_FROM_DOWNLOAD,isFromDownload);
        editor.commit();
    }

    /**
     * 获取首页Popup信息
     */
    public String getPopupVersion(){
        // An empty string means no popup version has been saved.
        return sp.getString(POPUP_VERSION,"");
    }

    public Map<String, ?> getAllData(){
        return sp.getAll();
    }

    public boolean commit(){
        // Writes all staged changes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

}
