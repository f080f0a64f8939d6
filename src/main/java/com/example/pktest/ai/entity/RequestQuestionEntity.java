/*
 * Wraps one itemId string given to the constructor; with no getter or setter, it cannot be changed
 * after construction.
 */
package com.example.pktest.ai.entity;

/**
 * 请求参数
 * {
 * "itemId":66023 //试题ID
 * }
 */

public class RequestQuestionEntity {


    /**
     * itemId : 66023
     */

    private String itemId;

    public RequestQuestionEntity(String itemId) {
        this.itemId = itemId;
    }
}
