package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A reading card of the home screen: a series and the books shown on the card. series_id is sent as
 * text.
 */
public class HomeCardData implements Serializable {

    /**
     * Text here, while NewSeriesInfoListBean's series_id is an int. Convert one before comparing
     * the two.
     */
    private String series_id;
    private String series_name;
    private String series_image_url;
    private String series_content;
    /**
     * The EveryBook items shown on the card.
     */
    private List<EveryBook> resourceInfos;

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSeries_image_url() {
        return series_image_url;
    }

    public String getSeries_content() {
        return series_content;
    }

    public List<EveryBook> getResourceInfos() {
        return resourceInfos;
    }
}
