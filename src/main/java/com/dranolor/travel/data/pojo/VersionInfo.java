package com.dranolor.travel.data.pojo;

/**
 * Public fields with no checks, and type reads 0 when not set.
 */
public class VersionInfo {

	public String version;// 版本号
	public String desc; //描述
	public String url; // 下载地址
	public String icon;//下载引导图标
	public String title; //app名称
	public int type;
}
