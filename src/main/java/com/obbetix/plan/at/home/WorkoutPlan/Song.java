/*
 * Holds one workout plan row for the list: name, description, plan id, code and a favourite flag,
 * plus an int image field that ShowPlanFragment always sets to 0. WorkoutPlanAdapter changes isFav
 * in place when the star is tapped, so the object is mutable and is shared between the fragment
 * and the adapter.
 */
package com.obbetix.plan.at.home.WorkoutPlan;

public class Song {
    private int imgAnh;
    private String NamePlan;
    private String Des;
    private String IDPlan;
    private String code;
    private boolean isFav;

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getImgAnh() {
        return imgAnh;
    }

    public void setImgAnh(int imgAnh) {
        this.imgAnh = imgAnh;
    }

    /**
     * Arguments are taken in table order, with des already turned from null into "" by
     * ShowPlanFragment.
     */
    public Song(int imgAnh, String namePlan, String des, String IDPlan, String code, boolean isFav) {
        this.imgAnh = imgAnh;
        NamePlan = namePlan;
        Des = des;
        this.IDPlan = IDPlan;
        this.code = code;
        this.isFav = isFav;
    }

    public String getNamePlan() {
        return NamePlan;
    }

    public void setNamePlan(String namePlan) {
        NamePlan = namePlan;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    public String getIDPlan() {
        return IDPlan;
    }

    public void setIDPlan(String IDPlan) {
        this.IDPlan = IDPlan;
    }
}
