/*
 * Tests StringUtil's filling of ${key} templates and its array membership check. It also tests
 * RandomUtils' picks of distinct ascending indices or ordered list elements, including the
 * argument combinations it rejects.
 */
package com.jalrivia.common.util;

import com.jalrivia.common.util.string.StringUtil;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StringAndRandomTest {

    @Test
    void processTemplate() {
        String template = "${name} 花了 ${cost}，${missing} ${a.b}";
        // The cost holds a dollar sign and a backslash, which a regex replacement would treat
        // specially; the expected output shows both are copied literally.
        Map<String, Object> params = Map.of("name", "张三", "cost", "$5\\");
        // With true, an unknown key such as ${missing} becomes empty; with false it stays as
        // written. ${a.b} is left as is in both cases, so a dotted key is not filled.
        assertEquals("张三 花了 $5\\， ${a.b}", StringUtil.processTemplate(template, params, true));
        assertEquals("张三 花了 $5\\，${missing} ${a.b}", StringUtil.processTemplate(template, params, false));
        // A null template or null params gives null rather than an exception.
        assertNull(StringUtil.processTemplate(null, params, true));
        assertNull(StringUtil.processTemplate(template, null, true));
    }

    @Test
    void isHave() {
        // A null element matches a null target, while a null array gives false.
        assertTrue(StringUtil.isHave(new String[]{"a", null}, null));
        assertTrue(StringUtil.isHave(new String[]{null, "a"}, "a"));
        assertFalse(StringUtil.isHave(new String[]{"a"}, null));
        assertFalse(StringUtil.isHave(new String[]{"a"}, "b"));
        assertFalse(StringUtil.isHave(null, "a"));
    }

    @Test
    void randomPick() {
        // Repeated 50 times because the picks are random. Each run must give 4 distinct values in
        // [0, 10) in ascending order.
        for (int i = 0; i < 50; i++) {
            int[] picked = RandomUtils.randomPick(10, 4);
            assertEquals(4, Arrays.stream(picked).distinct().count());
            assertTrue(Arrays.stream(picked).allMatch(v -> v >= 0 && v < 10));
            int[] sorted = picked.clone();
            Arrays.sort(sorted);
            assertEquals(Arrays.toString(sorted), Arrays.toString(picked));
        }
        // When k equals n, every index is picked.
        assertEquals("[0, 1, 2]", Arrays.toString(RandomUtils.randomPick(3, 3)));

        List<String> source = List.of("a", "b", "c", "d");
        List<String> picked = RandomUtils.randomPick(2, source);
        assertEquals(2, picked.size());
        // The list form keeps the source order of the picked elements.
        assertTrue(source.indexOf(picked.get(0)) < source.indexOf(picked.get(1)));
        assertEquals(source, RandomUtils.randomPick(4, source));

        // Throws on k = 0, n = 0, or a k larger than n or than the list size.
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomPick(3, 0));
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomPick(0, 1));
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomPick(2, 3));
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomPick(5, source));
    }
}
