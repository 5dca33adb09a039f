/*
 * Holds a device model's TSL definition: a profile with product key and model name, plus
 * attribute, event and service item lists whose elements are each validated through @Valid.
 * checkTsl pools the three lists and throws an IoTPException when any identifier or any name
 * repeats across them, so an event and a service cannot share an identifier either.
 */
package com.jalrivia.os.driver.core.dto;

import com.jalrivia.os.driver.core.exception.ErrorCode;
import com.jalrivia.os.driver.core.exception.IoTPException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Valid;

import lombok.Data;

/**
 * @Description 设备模型 TSL 定义模型
 */
@Data
public class TslDetailDTO {

    private Profile profile;

    /** 属性列表 */
    @Valid
    private List<TslItemDTO> attributes = new ArrayList<>();

    /** 事件列表 */
    @Valid
    private List<TslItemDTO> events = new ArrayList<>();

    /** 服务列表 */
    @Valid
    private List<TslItemDTO> services = new ArrayList<>();


    public void checkTsl() {
        List<TslItemDTO> all = new ArrayList<>();
        all.addAll(this.attributes);
        all.addAll(this.events);
        all.addAll(this.services);

        if (all.isEmpty()) {
            return;
        }

        // A repeat collapses in the set, so the set comes out smaller than the list; for example,
        // identifiers a, b, a give a set of two against three items, and this throws. Two null
        // identifiers also collapse into one entry.
        Set<String> identifiers = all.stream().map(TslItemDTO::getIdentifier).collect(Collectors.toSet());
        if (all.size() != identifiers.size()) {
            throw new IoTPException(ErrorCode.DEVICE_MODEL_ABILITIES_IDENTIFIER_HAS_REPEAT);
        }

        // Names are checked only after identifiers pass, so input with both kinds of repeat
        // reports the identifier error.
        Set<String> names = all.stream().map(TslItemDTO::getName).collect(Collectors.toSet());
        if (all.size() != names.size()) {
            throw new IoTPException(ErrorCode.DEVICE_MODEL_ABILITIES_NAME_HAS_REPEAT);
        }
    }


    @Data
    public static class Profile {
        /** 产品key */
        private String productKey;

        /** 模型名称 */
        private String modelName;
    }
}
