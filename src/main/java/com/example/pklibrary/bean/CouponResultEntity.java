package com.example.pklibrary.bean;

/**
 * The coupon won by the coupon quiz. value is the discount as text ("0.85" = 8.5折, "0" = none).
 */
public class CouponResultEntity {

    private String value;
    private String name;
    private String endDate;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
