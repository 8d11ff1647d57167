package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * One order of the user. type tells which part is filled: 0 and 4 an audio (resourceInfo), 3 a column
 * (specialColumnInfo), 10 a column article (specialColumnTxtInfo).
 */
public class JJLDOrderInfo implements Serializable {

    /**
     * Read only the part that type selects. The other two are not meant for that type.
     */
    private int type;
    /**
     * For type 0 and 4.
     */
    private JJLDOrderResource resourceInfo;
    /**
     * For type 3.
     */
    private SpecialCoumnInfoBean specialColumnInfo;
    /**
     * For type 10: an article, so it reuses ColumnInfoBean.
     */
    private ColumnInfoBean specialColumnTxtInfo;

    public int getType() {
        return type;
    }

    public JJLDOrderResource getResourceInfo() {
        return resourceInfo;
    }

    public SpecialCoumnInfoBean getSpecialColumnInfo() {
        return specialColumnInfo;
    }

    public ColumnInfoBean getSpecialColumnTxtInfo() {
        return specialColumnTxtInfo;
    }
}
