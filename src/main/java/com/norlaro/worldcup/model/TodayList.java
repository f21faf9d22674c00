/*
 * Holds nine string values for one record, each behind a getter and setter that store and return
 * the reference unchanged. It has the same numbered fields, tv_winr and tv_status as MatchList and
 * adds tv_lliv; those last three have package access, so classes in this package can write them
 * without the setters.
 */
package com.norlaro.worldcup.model;

public class TodayList {

    private String tv_12;
    private String tv_10;
    private String tv_8;
    private String tv_6;
    private String tv_4;
    private String tv_2;
    String tv_lliv;
    String tv_winr;
    String tv_status;

    public TodayList(){}
    /**
     * Only tv_12 comes from the argument; the other numbered fields are assigned from themselves,
     * so they, tv_lliv, tv_winr and tv_status stay null until their setters run.
     */
    public TodayList(String tv_12){
        this.tv_12 = tv_12;
        this.tv_10 = tv_10;
        this.tv_8 = tv_8;
        this.tv_6 = tv_6;
        this.tv_4 = tv_4;
        this.tv_2 = tv_2;
    }


    public String getTv_lliv() {
        return tv_lliv;
    }

    public void setTv_lliv(String tv_lliv) {
        this.tv_lliv = tv_lliv;
    }

    public String getTv_status() {
        return tv_status;
    }

    public void setTv_status(String tv_status) {
        this.tv_status = tv_status;
    }

    public String getTv_winr() {
        return tv_winr;
    }

    public void setTv_winr(String tv_winr) {
        this.tv_winr = tv_winr;
    }

    public String getTv_12() {
        return tv_12;
    }

    public void setTv_12(String tv_12) {
        this.tv_12 = tv_12;
    }

    public String getTv_10() {
        return tv_10;
    }

    public void setTv_10(String tv_10) {
        this.tv_10 = tv_10;
    }

    public String getTv_8() {
        return tv_8;
    }

    public void setTv_8(String tv_8) {
        this.tv_8 = tv_8;
    }

    public String getTv_6() {
        return tv_6;
    }

    public void setTv_6(String tv_6) {
        this.tv_6 = tv_6;
    }

    public String getTv_4() {
        return tv_4;
    }

    public void setTv_4(String tv_4) {
        this.tv_4 = tv_4;
    }

    public String getTv_2() {
        return tv_2;
    }

    public void setTv_2(String tv_2) {
        this.tv_2 = tv_2;
    }

}
