/*
 * Database model for one download entry: a task URL, an int type, a JSON string of the related
 * model, a checked flag and a token. Extending BaseModel gives it DBFlow's save, update and delete
 * calls. The two value constructors fill token from UserManager.getDownloadRecordTableUserId()
 * when the record is created. The empty constructor sets nothing.
 */
package com.dranolor.travel.data.pojo;

import com.dranolor.travel.util.UserManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DownLoadRecord extends BaseModel {

    public long id;

    public String task_url;

    public int type;

    public String model_json;

    public boolean checked;

    public String token;

    public DownLoadRecord(String task_url, int type, String model_json, boolean checked) {
        this.task_url = task_url;
        this.type = type;
        this.model_json = model_json;
        this.checked = checked;
        token = UserManager.getDownloadRecordTableUserId();
    }

    /**
     * Same as the four-argument form with checked set to false.
     */
    public DownLoadRecord(String task_url, int type, String model_json) {
        this.task_url = task_url;
        this.type = type;
        this.model_json = model_json;
        checked = false;
        token = UserManager.getDownloadRecordTableUserId();

    }

    public DownLoadRecord() {
    }
}
