/*
 * Holds one house listing entry as plain mutable fields, each read and written through a paired
 * getter and setter with no checks or conversion; toString dumps every field for logging.
 */
package com.sellevan.xingcheng.data.bean.index;

import java.util.List;

public class Rows {

    private String houseNumber;
    private String houseName;
    private String houseType;
    private String apartmentLayout;
    private String houseArea;
    private String houseUrl;
    /**
     * Rent is the only numeric field; when never set it reads 0, so a zero rent cannot be told
     * apart from a missing one.
     */
    private int houseRent;

    private String image;

    /**
     * Stays null until setHouseLabel is called; the setter stores the caller's list reference, so
     * later changes to that list show through getHouseLabel.
     */
    private List<String> houseLabel;

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseUrl(String houseUrl) {
        this.houseUrl = houseUrl;
    }

    public String getHouseUrl() {
        return houseUrl;
    }

    public void setHouseRent(int houseRent) {
        this.houseRent = houseRent;
    }

    public int getHouseRent() {
        return houseRent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setHouseLabel(List<String> houseLabel) {
        this.houseLabel = houseLabel;
    }

    public List<String> getHouseLabel() {
        return houseLabel;
    }

    @Override
    public String toString() {
        // String fields print quoted, while houseRent and houseLabel print bare, the list through
        // its own toString, e.g. houseLabel=[a, b], or houseLabel=null when unset.
        return "Rows{" +
                "houseNumber='" + houseNumber + '\'' +
                ", houseName='" + houseName + '\'' +
                ", houseType='" + houseType + '\'' +
                ", apartmentLayout='" + apartmentLayout + '\'' +
                ", houseArea='" + houseArea + '\'' +
                ", houseUrl='" + houseUrl + '\'' +
                ", houseRent=" + houseRent +
                ", image='" + image + '\'' +
                ", houseLabel=" + houseLabel +
                '}';
    }
}
