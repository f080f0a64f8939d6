/*
 * Binds BasePageEntity to SystemMessageBean and adds no members.
 */
package com.example.pklibrary.bean;

import com.example.pklibrary.base.BasePageEntity;

public class MessageListBean extends BasePageEntity<SystemMessageBean> {

}
