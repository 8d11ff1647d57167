package com.dranolor.travel.data.pojo;

import java.util.List;

/**
 * Reply of the book list detail request.
 */
public class LeDaoBean {

    /**
     * The books of the list.
     */
    public static class DataBean {

        /**
         * Null if the reply leaves it out. Check before iterating.
         */
        private List<LeDaoItem> specialList;

        public List<LeDaoItem> getSpecialList() {
            return specialList;
        }
    }
}
