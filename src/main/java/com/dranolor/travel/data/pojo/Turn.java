/*
 * A plain holder of three strings and one int, with setters that store each value unchanged and
 * getters that return it; imgid reads 0 and the strings read null until set.
 */
package com.dranolor.travel.data.pojo;

public class Turn {

	private String links;//跳转路径
	private String types;
	private String urls; //图片路径
	private int imgid; //图片id

	public void setLinks(String links){
		this.links=links;
	}

	public String getLinks(){
		return links;
	}

	public void setTypes(String types){
		this.types=types;
	}

	public String getTypes(){
		return types;
	}

	public void setUrls(String urls){
		this.urls=urls;
	}

	public String getUrls(){
		return urls;
	}

	public void setImgid(int imgid){
		this.imgid=imgid;
	}

	public int getImgid(){
		return imgid;
	}
}
