/*
 * Holds the category list of the classify screen, read only through getters. Each ClassifyItemBean
 * carries an id, a title and an image address. The list stays null until filled.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;

/**
 * The categories of the classify screen.
 */
public class ClassifyData {

    private ArrayList<ClassifyItemBean> classifys;

    public ArrayList<ClassifyItemBean> getClassifys() {
        return classifys;
    }

    public static class ClassifyItemBean {

        private int id;
        private String classify_title;
        private String classify_image_url;

        public int getId() {
            return id;
        }

        public String getClassify_title() {
            return classify_title;
        }

        public String getClassify_image_url() {
            return classify_image_url;
        }
    }
}
