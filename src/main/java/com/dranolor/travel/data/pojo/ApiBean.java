package com.dranolor.travel.data.pojo;

import java.util.Map;

/**
 * An interface of the API test screen: its path under the new base address, a number telling the
 * entries apart and the parameters sent with it.
 */
public class ApiBean {

    private String apiName;
    /**
     * Stored to tell entries apart, but not sent: getRequest posts only the name and parameters.
     */
    private int id;
    private Map<String, String> params;

    public ApiBean(String apiName, int id, Map<String, String> params) {
        this.apiName = apiName;
        this.id = id;
        this.params = params;
    }

    public String getApiName() {
        return apiName;
    }

    public Map<String, String> getParams() {
        // Returned as held, not copied, so changing this map changes what getRequest posts.
        return params;
    }
}
