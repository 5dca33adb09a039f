/*
 * Jackson serializer for string-valued maps that writes JSON-looking values as nested arrays or
 * objects instead of quoted text. For example, "[1,2]" is written as an array. Null and other
 * values are copied under the same key unchanged.
 */
package com.jalrivia.os.driver.core.dto;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.jalrivia.common.util.JsonMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SingleDevMapSerializer extends JsonSerializer<Map<String, String>> {

    @Override
    public void serialize(Map<String, String> value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        Map<String, Object> newMap = new HashMap<>();
        for (Map.Entry<String, String> entry : value.entrySet()) {
            String item = entry.getValue();
            Object newItem = item;
            // JSON-looking strings are expanded into lists or maps
            if (item != null && item.startsWith("[")) {
                newItem = JsonMapper.fromJsonToList(item, Object.class);
            } else if (item != null && item.startsWith("{")) {
                newItem = JsonMapper.fromJsonToMap(item);
            }
            newMap.put(entry.getKey(), newItem);
        }
        // Writes a newly built HashMap, so key order in the output need not match the input map.
        gen.writeObject(newMap);
    }
}
