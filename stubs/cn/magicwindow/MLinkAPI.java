// Stand-in for MagicWindow's deep-link API (not served): routes nothing; the app-store check always
// answers "failed", as there is no deep-link service here.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import cn.magicwindow.mlink.YYBCallback;

public class MLinkAPI {

    public void router(Uri uri) {
    }

    public void checkYYB(Context context, YYBCallback callback) {
        if (callback != null) callback.onFailed(context);
    }
}
