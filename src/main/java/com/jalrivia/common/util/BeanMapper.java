package com.jalrivia.common.util;

import com.github.dozermapper.core.DozerBeanMapperBuilder;
import com.github.dozermapper.core.Mapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 简单封装Dozer, 实现深度转换Bean<->Bean的Mapper.实现:
 * 1.持有Mapper的单例.
 * 2.返回值类型转换.
 * 3.批量转换Collection中的所有对象.
 * 4.区分创建新的B对象与将对象A值复制到已存在的B对象两种函数.
 *
 */
public final class BeanMapper {
    /**
     * 持有Dozer单例, 避免重复创建DozerMapper消耗资源.
     */
    private static final Mapper DOZER = DozerBeanMapperBuilder.buildDefault();

    private BeanMapper() {
    }

    /**
     * 基于Dozer转换对象的类型.
     *
     * @param source           源对象
     * @param destinationClass 目标类
     * @return 目标对象的新实例
     */
    public static <T> T map(Object source, Class<T> destinationClass) {
        // Dozer builds a deep copy; it does not share references with the source.
        return DOZER.map(source, destinationClass);
    }

    /**
     * 基于Dozer转换Collection中对象的类型.
     *
     * @param source           源对象
     * @param destinationClass 目标类
     * @return 目标对象集合
     */
    public static <S, T> List<T> mapList(Collection<S> source, Class<T> destinationClass) {
        // A null source collection throws NullPointerException; each element is mapped on its own.
        return source.stream()
                .map(obj -> DOZER.map(obj, destinationClass))
                .collect(Collectors.toList());
    }

    /**
     * 基于Dozer将对象A的值拷贝到对象B中.
     *
     * @param source            源对象
     * @param destinationObject 目标对象
     */
    public static void copy(Object source, Object destinationObject) {
        // Fields from source overwrite the matching fields of the existing destination object.
        DOZER.map(source, destinationObject);
    }

    /**
     * 对象转 Map
     *
     * @param obj             对象
     * @param removeBlankData 是否需要删除空数据
     * @return Map
     */
    public static Map<String, Object> objToMap(Object obj, boolean removeBlankData) {
        Map<String, Object> map = new HashMap<>();
        // Dozer fills the map from the object's properties, keyed by property name.
        copy(obj, map);
        if (removeBlankData) {
            // Params.removeBlankValue decides which entries count as blank, and its result is
            // returned instead of the map.
            return Params.removeBlankValue(map);
        } else {
            return map;
        }
    }

    /**
     * 对象转 Map
     *
     * @param obj 对象
     * @return Map
     */
    public static Map<String, Object> objToMap(Object obj) {
        // The single-argument form drops blank values by default.
        return objToMap(obj, true);
    }
}
