/*
 * Holds three string values, tv_tm, tv_ggrp and tv_cnt, each reachable only through its getter and
 * setter; both constructors leave all three null.
 */
package com.norlaro.worldcup.model;

public class TeamList {

    private String tv_tm;
    private String tv_ggrp;
    private String tv_cnt;

    public TeamList(){}
    public TeamList(String tv_tm){
    }

    public String getTv_ggrp() {
        return tv_ggrp;
    }

    public void setTv_ggrp(String tv_ggrp) {
        this.tv_ggrp = tv_ggrp;
    }

    public String getTv_cnt() {
        return tv_cnt;
    }

    public void setTv_cnt(String tv_cnt) {
        this.tv_cnt = tv_cnt;
    }

    public String getTv_tm() {
        return tv_tm;
    }

    public void setTv_tm(String tv_tm) {
        this.tv_tm = tv_tm;
    }
}
