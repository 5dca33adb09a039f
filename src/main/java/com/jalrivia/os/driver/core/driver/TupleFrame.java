/*
 * Frame grouping a list of attribute actions under one action id, collection time and operation
 * type, with hand-written accessors.
 */
package com.jalrivia.os.driver.core.driver;

import com.jalrivia.os.driver.core.enums.AttributeOperationEnum;

import java.util.List;

/**
 * actionId, time and attributeActions are public and can be written without the setters; only
 * operation is reachable solely through its accessors.
 */
public class TupleFrame {
    /**
     * 动作ID
     */
    public String actionId;

    /**
     * 当前收集时间
     */
    public long time;

    /**
     * 操作类型
     */
    private AttributeOperationEnum operation;

    /**
     * 实际的属性操作结构体
     */
    public List<TslAttributeAction> attributeActions;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOperation(AttributeOperationEnum operation) {
        this.operation = operation;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this frame.
     */
    public void setAttributeActions(List<TslAttributeAction> attributeActions) {
        this.attributeActions = attributeActions;
    }

    public String getActionId() {
        return actionId;
    }

    public long getTime() {
        return time;
    }

    public AttributeOperationEnum getOperation() {
        return operation;
    }

    /**
     * Returns the stored list itself, so callers that modify it modify the frame.
     */
    public List<TslAttributeAction> getAttributeActions() {
        return attributeActions;
    }
}
