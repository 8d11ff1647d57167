// Stand-in for MagicWindow's YYBCallback (deep-link service, not served): the answer of the
// app-store check.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {

    void onSuccess();

    void onFailed(Context context);
}
