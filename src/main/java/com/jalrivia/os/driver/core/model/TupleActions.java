/*
 * Groups the actions executed together under one action id and time: a type plus separate lists of
 * attribute, service and event actions. Fields are public and also have plain getters and setters.
 * Nothing checks that the lists match the type or are non-null, and no equals or hashCode is
 * defined, so two instances are equal only when they are the same object.
 */
package com.jalrivia.os.driver.core.model;

import com.jalrivia.os.driver.core.enums.ItemTypeEnum;

import java.util.List;

public class TupleActions {

    public String actionId;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Time is a primitive long, so it reads as 0 rather than null when never set.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setType(ItemTypeEnum type) {
        this.type = type;
    }

    public void setAttributeActions(List<AttributeAction> attributeActions) {
        this.attributeActions = attributeActions;
    }

    public void setServiceActions(List<ServiceAction> serviceActions) {
        this.serviceActions = serviceActions;
    }

    public void setEventActions(List<EventAction> eventActions) {
        this.eventActions = eventActions;
    }

    /**
     * 执行时间
     */
    public long time;

    /**
     * 行为类型
     */
    public ItemTypeEnum type;

    /**
     * 属性行为
     */
    public List<AttributeAction> attributeActions;

    /**
     * 服务行为
     */
    public List<ServiceAction> serviceActions;

    /**
     * 事件行为
     */
    public List<EventAction> eventActions;


    public String getActionId() {
        return this.actionId;
    }

    public long getTime() {
        return this.time;
    }

    public ItemTypeEnum getType() {
        return this.type;
    }

    /**
     * Returns the stored list directly, or null if it was never set.
     */
    public List<AttributeAction> getAttributeActions() {
        return this.attributeActions;
    }

    public List<ServiceAction> getServiceActions() {
        return this.serviceActions;
    }

    public List<EventAction> getEventActions() {
        return this.eventActions;
    }
}
