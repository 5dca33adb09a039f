package com.jalrivia.common.util;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BeanMapperTest {

    public static class Source {
        private String name;
        private Integer age;
        private String note;

        public Source() {
        }

        Source(String name, Integer age, String note) {
            this.name = name;
            this.age = age;
            this.note = note;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    public static class Target {
        private String name;
        private Long age;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getAge() {
            return age;
        }

        public void setAge(Long age) {
            this.age = age;
        }
    }

    @Test
    void mapMapListAndCopy() {
        Target target = BeanMapper.map(new Source("张三", 18, "x"), Target.class);
        assertEquals("张三", target.getName());
        assertEquals(18L, target.getAge());

        List<Target> targets = BeanMapper.mapList(List.of(new Source("a", 1, null), new Source("b", 2, null)), Target.class);
        assertEquals(List.of("a", "b"), targets.stream().map(Target::getName).toList());

        Source copy = new Source("old", 1, "keep");
        BeanMapper.copy(new Source("new", 2, "changed"), copy);
        assertEquals("new", copy.getName());
        assertEquals(2, copy.getAge());
    }

    @Test
    void objToMapDropsBlankValuesByDefault() {
        Source source = new Source("李四", null, " ");
        assertEquals(Map.of("name", "李四"), BeanMapper.objToMap(source));

        Map<String, Object> all = BeanMapper.objToMap(source, false);
        assertEquals("李四", all.get("name"));
        assertEquals(" ", all.get("note"));
        assertTrue(all.containsKey("age"));
    }
}
