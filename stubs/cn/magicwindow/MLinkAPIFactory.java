// Stand-in for MagicWindow's MLinkAPIFactory (deep-link service, not served): does nothing.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    public static MLinkAPI createAPI(Context context) {
        return new MLinkAPI();
    }
}
