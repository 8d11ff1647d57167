package com.dranolor.travel.data.entry;

/**
 * Column detail reply in the header-and-payload form of BaseEntity. Only its detail type is used,
 * by SubscArticlesEntity, whose readers take nothing from it.
 */
public class SubscDetailEntity extends BaseEntity {

    public static class CBean {

        /**
         * Has no fields, so any reply parsed into it keeps nothing.
         */
        public static class DetailBean {
        }
    }
}
