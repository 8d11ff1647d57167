/*
 * Carries an EveryBook list with two long day values; serializing it succeeds only if the list's
 * elements are serializable too.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class DailyBean implements Serializable {
    public ArrayList<EveryBook> list;
    public long maxDay;
    public long minDay;
}
