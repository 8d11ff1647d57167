/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.dranolor.travel.data.pojo;

public class PushinfoBean {
}
