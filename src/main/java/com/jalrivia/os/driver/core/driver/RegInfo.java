package com.jalrivia.os.driver.core.driver;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 驱动注册信息，由驱动功能生成
 */
@Data
public class RegInfo {

    private Boolean isTsl;

    private List<RegDesc> attribute;

    private List<RegDesc> service;

    private List<RegDesc> event;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RegDesc {
        private String id;

        private String name;

        private String desc;
    }
}
