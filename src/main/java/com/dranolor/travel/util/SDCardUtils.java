/*
 * Formats storage sizes and percentages as text and checks whether mounted external storage is
 * nearly full. The formatting and check methods are static and need no instance.
 */
package com.dranolor.travel.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * <pre>
 *     desc  : SD卡信息辅助类
 *     </pre>
 */
public class SDCardUtils {
    private static final double B10 = 0.1;
    private static final double B5 = 0.05;
    /**
     * These products fit in int arithmetic. SD_16G needs the 16L literal because 16 GiB exceeds
     * the int range and would overflow before widening to long.
     */
    private static final long SD_600M = 600 * 1024 * 1024;
    private static final long SD_500M = 500 * 1024 * 1024;
    public static final long SD_200M = 200 * 1024 * 1024;
    private static final long SD_120M = 120 * 1024 * 1024;
    public static final long SD_16G = 16L * 1024 * 1024 * 1024;
    private static final long SD_1G = 1024 * 1024 * 1024;
    private Context mContext;
    private int userId;

    public SDCardUtils(Context context) {
        this.mContext = context;
    }

    /**
     * 乘以100后保留两位小数，结果为0.00时返回0.01
     * @param size1
     */
    public static String double00(double size1) {
        // Scales to a percentage and formats to two places, padding with zeros. Anything that
        // formats as "0.00" becomes "0.01": both 0.00001 (0.001 percent) and exactly 0 do.
        double x = size1 * 100;
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        String eleSocre = df.format(x);//返回的是String类型
        if (TextUtils.equals(eleSocre,"0.00"))
            eleSocre = "0.01";
        return eleSocre;

    }

    /**
     * 字节单位转换成 相对应的 K M G
     * @param size 单位为字节
     * @return
     */
    public static String getFormatSize(double size) {

        // Each step divides by 1024 and returns in the largest unit whose value is at least 1,
        // rounded half-up to two places. Under 1024 bytes gives "0K", 1536 gives "1.50KB" and
        // 5242880 gives "5.00MB".
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Terabytes are built from the double itself rather than its decimal string, but are still
        // rounded half-up to two places.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }



    /**
     * SD卡可用空间是否不大于200M
     * @return true是，false否或未挂载
     */
    public static boolean isSdcard200M(){
        if (Environment.getExternalStorageState().equals("mounted")) {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Block size is widened to long before multiplying so large volumes do not overflow
            // int. Exactly 200 MiB free counts as low and returns true.
            long count = (long) fs.getBlockSize() * fs.getAvailableBlocks();
            if (count > SD_200M) {
                return false;
            }else
                return true;
        }
        return false;
    }
}
