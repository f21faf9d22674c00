/*
 * Holds ten string values for one record, each with a getter and setter that store and return the
 * reference unchanged. Seven fields are private, while tv_winr, tv_status and tv_id have package
 * access, so other classes in this package can also read or overwrite them directly. Both
 * constructors leave every field null.
 */
package com.norlaro.worldcup.model;

public class LiveList {

    private String tv_tm_nm1;
    private String tv_tm_goal1;
    private String tv_tm_nm2;
    /**
     * Package access, like tv_status and tv_id: code in com.norlaro.worldcup.model can change it
     * without calling setTv_winr, so the setter is not the only write path.
     */
    String tv_winr;
    private String tv_tm_goal2;
    String tv_status;
    private String tv_12;
    private String tv_8;
    private String tv_6;
    String tv_id;

    /**
     * Every field starts null; values arrive only through the setters or, for the three
     * package-access fields, by direct assignment.
     */
    public LiveList(){}

    public LiveList(String tv_tm_nm1){
    }
    public String getTv_tm_nm1() {
        return tv_tm_nm1;
    }

    public void setTv_tm_nm1(String tv_tm_nm1) {
        this.tv_tm_nm1 = tv_tm_nm1;
    }

    public String getTv_tm_goal1() {
        return tv_tm_goal1;
    }

    public void setTv_tm_goal1(String tv_tm_goal1) {
        this.tv_tm_goal1 = tv_tm_goal1;
    }

    public String getTv_tm_nm2() {
        return tv_tm_nm2;
    }

    public void setTv_tm_nm2(String tv_tm_nm2) {
        this.tv_tm_nm2 = tv_tm_nm2;
    }

    public String getTv_tm_goal2() {
        return tv_tm_goal2;
    }

    public void setTv_tm_goal2(String tv_tm_goal2) {
        this.tv_tm_goal2 = tv_tm_goal2;
    }


    public String getTv_6() {
        return tv_6;
    }

    public void setTv_6(String tv_6) {
        this.tv_6 = tv_6;
    }

    public String getTv_8() {
        return tv_8;
    }

    public void setTv_8(String tv_8) {
        this.tv_8 = tv_8;
    }

    public String getTv_12() {
        return tv_12;
    }

    public void setTv_12(String tv_12) {
        this.tv_12 = tv_12;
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

    public String getTv_id() {
        return tv_id;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }



}
