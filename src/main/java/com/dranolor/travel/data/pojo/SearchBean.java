/*
 * Groups search results into seven public lists, six of ArticleItemBean and one of VerseBean;
 * coverData merges a further batch into an existing one.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBean implements Serializable {
    public ArrayList<ArticleItemBean> ebook;
    public ArrayList<ArticleItemBean> audio;
    public ArrayList<ArticleItemBean>  article;
    public ArrayList<ArticleItemBean> subscribe;
    public ArrayList<ArticleItemBean> series;
    public ArrayList<VerseBean> sentence;
    public ArrayList<ArticleItemBean> author;

    /**
     * Appends each non-null list of nda onto the matching list of oda in place and returns oda;
     * this object itself is not read. A null list in nda is skipped, but every list of oda that
     * receives items must be non-null, or addAll throws NullPointerException. For example, an
     * oda.ebook of 2 items and an nda.ebook of 3 leave oda.ebook with 5.
     */
    public SearchBean coverData(SearchBean oda,SearchBean nda){
        if (nda.ebook!=null)
            oda.ebook.addAll(nda.ebook);
        if (nda.audio!=null)
            oda.audio.addAll(nda.audio);
        if (nda.article!=null)
            oda.article.addAll(nda.article);
        if (nda.subscribe!=null)
            oda.subscribe.addAll(nda.subscribe);
        if (nda.series!=null)
            oda.series.addAll(nda.series);
        if (nda.sentence!=null)
            oda.sentence.addAll(nda.sentence);
        if (nda.author!=null)
            oda.author.addAll(nda.author);
        return oda;
    }
}
