/*
 * Groups the home screen's carousel, book lists, newest and random resources, and post info behind
 * getters and setters. Unlike HomeBean it does not implement Serializable, and every getter
 * returns the stored reference, null included.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;
import java.util.List;

public class HomeBeanNew {

    private ArrayList<Carousel> homeCarousel;//首页轮播图
    private ArrayList<ProfessionalBookBean> bookLists;//推荐置顶信息
    private ArrayList<ResourceInfoBean> resources;//最新商品信息
    private HomePostRoadInfo postRoadList;//最新帖子信息
    private ArrayList<ResourceInfoBean> randomResources;//热门商品信息，随机生成

    /**
     * Declared to return List while the setter takes ArrayList. The same list object is returned,
     * so changes the caller makes reach this bean.
     */
    public List<Carousel> getHomeCarousel() {
        return homeCarousel;
    }

    public void setHomeCarousel(ArrayList<Carousel> homeCarousel) {
        this.homeCarousel = homeCarousel;
    }


    public ArrayList<ProfessionalBookBean> getBookLists() {
        return bookLists;
    }

    public void setBookLists(ArrayList<ProfessionalBookBean> bookLists) {
        this.bookLists = bookLists;
    }

    public ArrayList<ResourceInfoBean> getResources() {
        return resources;
    }

    public void setResources(ArrayList<ResourceInfoBean> resources) {
        this.resources = resources;
    }

    public HomePostRoadInfo getPostRoadList() {
        return postRoadList;
    }

    public void setPostRoadList(HomePostRoadInfo postRoadList) {
        this.postRoadList = postRoadList;
    }

    public ArrayList<ResourceInfoBean> getRandomResources() {
        return randomResources;
    }

    public void setRandomResources(ArrayList<ResourceInfoBean> randomResources) {
        this.randomResources = randomResources;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, so nested lists print their elements and
        // null fields print as null.
        return "HomeBeanNew{" +
                "homeCarousel=" + homeCarousel +
                ", bookLists=" + bookLists +
                ", resources=" + resources +
                ", postRoadList=" + postRoadList +
                ", randomResources=" + randomResources +
                '}';
    }
}
