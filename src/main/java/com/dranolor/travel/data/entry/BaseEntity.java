/*
 * Base bean that subclasses extend to inherit one protected field, h, of the nested HBean type.
 * HBean is a plain holder of two ints, a String and a double, each set and read through its own
 * accessor with no checks.
 */
package com.dranolor.travel.data.entry;

/**
 * 基础bean，包含公共参数
 */
public class BaseEntity {

    protected HBean h;

    public HBean getH() {
        return h;
    }

    public void setH(HBean h) {
        this.h = h;
    }

    public static class HBean {
        private int c;
        private String e;
        private int s;
        private double t;

        public int getC() {
            return c;
        }

        public String getE() {
            return e;
        }

        public int getS() {
            return s;
        }

        public double getT() {
            return t;
        }

        public void setC(int c) {
            this.c = c;
        }

        public void setE(String e) {
            this.e = e;
        }

        public void setS(int s) {
            this.s = s;
        }

        public void setT(double t) {
            this.t = t;
        }
    }
}
