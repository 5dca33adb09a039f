/*
 * String helpers that fill ${name} placeholders in a template from a map, and that test whether an
 * array holds a given string, with two nulls counted as equal.
 */
package com.jalrivia.common.util.string;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 *
 */
public class StringUtil extends BaseStringUtil {

    /**
     * 处理模板信息
     *
     * @param template 模板
     * @param params 参数，键为占位符${}内字符串，值为替换值
     * @param noneReplace 占位符在参数中没有值时，true为替换为空字符串；false为保留占位符原样
     * @return 替换后字符串
     */
    public static String processTemplate(String template, Map<String, Object> params, boolean noneReplace) {
        // If either input is null, the result is null rather than the unchanged template.
        if(template == null || params == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        // Placeholders must contain word characters only (letters, digits, underscore), so text
        // such as ${a.b} stays as it is.
        Matcher m = Pattern.compile("\\$\\{\\w+\\}").matcher(template);
        while(m.find()) {
            String param = m.group();
            // Strips the leading "${" and the trailing "}"; for example, "${name}" gives "name".
            String key = param.substring(2, param.length() -1);
            Object value = params.get(key);
            if(noneReplace) {
                // quoteReplacement keeps dollar signs and backslashes in values literal. For
                // example, "Hi ${name}" with name=Bob gives "Hi Bob".
                m.appendReplacement(sb, value == null ? "" : Matcher.quoteReplacement(value.toString()));
            } else {
                // When a value is missing, the escaped replacement writes the placeholder back out
                // as "${key}".
                m.appendReplacement(sb, value == null ? "\\$\\{" + key + "\\}" : Matcher.quoteReplacement(value.toString()));
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 在数组中查找与str相等的值，null与null视为相等
     * @param arr 数组
     * @param str 要查找的字符串
     * @return arr中存在str
     */
    public static boolean isHave(String[] arr, String str) {
        if (arr == null) {
            return false;
        }
        // Scans in order and returns on the first match; an empty array gives false.
        for(String s : arr){
            if (s == null && str == null) {
                return true;
            }
            if (s != null && s.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
