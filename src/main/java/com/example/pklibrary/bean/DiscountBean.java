/*
 * Serializable holder for one discount rule: an id, an int conditionValue and a float
 * discountRate, with plain accessors.
 */
package com.example.pklibrary.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields changes it.
 */
public class DiscountBean implements Serializable
{
    private String id;
    private int conditionValue;
    private float discountRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getConditionValue()
    {
        return conditionValue;
    }

    public void setConditionValue(int conditionValue)
    {
        this.conditionValue = conditionValue;
    }

    public float getDiscountRate()
    {
        return discountRate;
    }

    public void setDiscountRate(float discountRate)
    {
        this.discountRate = discountRate;
    }
}
