/*
 * Gives any implementor that supplies a pattern string and a DateTimeFormatter a set of default
 * methods for formatting and parsing dates and times. java.util.Date values are parsed through the
 * pattern with commons-lang DateUtils, while java.time values go through the formatter.
 */
package com.jalrivia.common.util;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

import lombok.NonNull;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 默认日期时间
 * <p>
 * 依赖于此接口的默认方法实现时间相关处理
 *
 */
public interface DefaultDateTime {

    String getPattern();

    DateTimeFormatter getFormatter();

    default String now() {
        return format(LocalDateTime.now());
    }

    default Date parse(@NonNull String source) {
        try {
            return DateUtils.parseDate(source, getPattern());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    default String format(Date datetime) {
        // The Date is read in the system default time zone, so the same instant can print
        // differently on machines set to other zones.
        return format(datetime.toInstant().atZone(ZoneId.systemDefault()));
    }

    default String format(TemporalAccessor accessor) {
        return getFormatter().format(accessor);
    }

    default LocalDateTime parseLocalDateTime(CharSequence source) {
        return LocalDateTime.parse(source, getFormatter());
    }

    default LocalDate parseLocalDate(CharSequence source) {
        return LocalDate.parse(source, getFormatter());
    }

    default LocalTime parseLocalTime(CharSequence source) {
        return LocalTime.parse(source, getFormatter());
    }

}
