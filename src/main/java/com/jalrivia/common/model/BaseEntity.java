package com.jalrivia.common.model;

import java.time.LocalDateTime;

/**
 * 基础实体
 *
 */
public interface BaseEntity {

    /**
     * 设置主键值
     *
     * @param id 主键值
     */
    void setId(Long id);

    /**
     * @return 获取主键值
     */
    Long getId();

    /**
     * 设置更新时间
     *
     * @param updatedAt 更新时间
     */
    void setUpdatedAt(LocalDateTime updatedAt);

    /**
     * @return 更新时间
     */
    LocalDateTime getUpdatedAt();

    /**
     * 设置创建时间
     *
     * @param createdAt 创建时间
     */
    void setCreatedAt(LocalDateTime createdAt);

    /**
     * @return 创建时间
     */
    LocalDateTime getCreatedAt();

}
