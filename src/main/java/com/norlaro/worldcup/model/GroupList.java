/*
 * Holds seven string values for one record, each read and written only through its own getter and
 * setter. Nothing is computed, validated or converted, and both constructors leave every field
 * null, so an instance carries data only once its setters have been called.
 */
package com.norlaro.worldcup.model;

public class GroupList {

    private String tv_grpn;
    private String tv_glag;
    private String tv_cntry;
    private String tv_gmpl;
    private String tv_win;
    private String tv_golfr;
    private String tv_code;

    public GroupList(){}
    public GroupList(String tv_grpn){
    }

    public String getTv_golfr() {
        return tv_golfr;
    }

    /**
     * Like every setter here, it stores the reference as given, so a null or empty string is kept
     * without complaint.
     */
    public void setTv_golfr(String tv_golfr) {
        this.tv_golfr = tv_golfr;
    }

    public String getTv_win() {
        return tv_win;
    }

    public void setTv_win(String tv_win) {
        this.tv_win = tv_win;
    }

    public String getTv_cntry() {
        return tv_cntry;
    }

    public void setTv_cntry(String tv_cntry) {
        this.tv_cntry = tv_cntry;
    }

    public String getTv_code() {
        return tv_code;
    }

    public void setTv_code(String tv_code) {
        this.tv_code = tv_code;
    }

    public String getTv_grpn() {
        return tv_grpn;
    }

    public void setTv_grpn(String tv_grpn) {
        this.tv_grpn = tv_grpn;
    }

    public String getTv_glag() {
        return tv_glag;
    }

    public void setTv_glag(String tv_glag) {
        this.tv_glag = tv_glag;
    }

    public String getTv_gmpl() {
        return tv_gmpl;
    }

    public void setTv_gmpl(String tv_gmpl) {
        this.tv_gmpl = tv_gmpl;
    }
}
