package com.dranolor.travel.data.pojo;

/**
 * A column article named in a push message: type_id is the column, columnInfo the article.
 */
public class SpecialColumnTxtItemInfoBean {

    private int type_id;
    private String name;
    /**
     * The package's ColumnInfoBean, not the one nested in SpecialColumnItemTextInfo.
     */
    private ColumnInfoBean columnInfo;

    public int getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public ColumnInfoBean getColumnInfo() {
        return columnInfo;
    }
}
