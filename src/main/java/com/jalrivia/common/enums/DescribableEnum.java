/*
 * Lets an enum carry a display description and an optional default constant. The two static
 * lookups check the class, call its values() method by reflection and scan the constants in
 * declaration order. They return the first match in an Optional, or empty when nothing matches.
 */
package com.jalrivia.common.enums;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Optional;

/**
 * 具有描述信息的枚举
 *
 */
public interface DescribableEnum {

    /**
     * 获取描述信息
     *
     * @return 描述信息
     */
    String getDesc();

    /**
     * 是否是默认枚举
     *
     * @return true 是
     */
    default boolean isDefault() {
        return false;
    }

    /**
     * 通过描述信息获取枚举实例
     *
     * @param desc  描述信息
     * @param clazz 枚举类型
     * @param <T>   枚举类型
     * @return 枚举实例
     */
    static <T extends Enum> Optional<T> ofDesc(String desc, Class<T> clazz) {
        // Non-enum classes and enums not implementing this interface throw
        // IllegalArgumentException with no message, which also keeps the array cast below valid.
        if (!clazz.isEnum() || !DescribableEnum.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException();
        }
        try {
            // Every enum has an implicitly declared static values() returning its constants in
            // declaration order.
            Method method = clazz.getDeclaredMethod("values");
            method.setAccessible(true);
            DescribableEnum[] enums = (DescribableEnum[]) method.invoke(null);
            for (DescribableEnum anEnum : enums) {
                // Objects.equals lets a null desc match a constant whose description is null; with
                // duplicate descriptions the earliest constant wins.
                if (Objects.equals(desc, anEnum.getDesc())) {
                    return Optional.of((T) anEnum);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return Optional.empty();
    }

    /**
     * 获取默认枚举实例
     *
     * @param clazz 枚举类型
     * @param <T>   枚举类型
     * @return 默认枚举实例
     */
    static <T extends Enum> Optional<T> ofDefault(Class<T> clazz) {
        if (!clazz.isEnum() || !DescribableEnum.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException();
        }
        try {
            Method method = clazz.getDeclaredMethod("values");
            method.setAccessible(true);
            DescribableEnum[] enums = (DescribableEnum[]) method.invoke(null);
            for (DescribableEnum anEnum : enums) {
                // If several constants report isDefault, the first declared one is returned.
                if (anEnum.isDefault()) {
                    return Optional.of((T) anEnum);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return Optional.empty();
    }

}
