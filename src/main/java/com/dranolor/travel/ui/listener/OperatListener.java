/*
 * Callback taking one of the operation codes below plus a Bundle of arguments.
 */
package com.dranolor.travel.ui.listener;

import android.os.Bundle;

public interface OperatListener {
    int INIT_DATA = 1;
    int NET_WORK_CHANGE = 2;
    int NOTIFY_LIST = 3;
    int REFERSH_LIST = 4;
    int BACK_PRESS = 5;

    void onOperate(int what, Bundle bundle);
}
