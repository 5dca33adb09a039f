package com.jalrivia.common.model;

import com.jalrivia.common.util.DefaultDateTime;
import com.jalrivia.os.driver.core.model.DriverInstanceStatusVO;
import com.jalrivia.os.driver.core.model.GatewayStatVO;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PagingDatesStatsTest {

    @Test
    void paging() {
        Paging<String> page = Paging.of(12L, List.of("a", "b"));
        assertEquals(12L, page.getTotal());
        assertEquals(List.of("a", "b"), page.getData());
        assertTrue(Paging.of(0L, null).getData().isEmpty());
        assertEquals(0L, Paging.empty().getTotal());
        assertTrue(Paging.empty().getData().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> Paging.of(-1L, List.of()));
        assertThrows(IllegalArgumentException.class, () -> Paging.of(null, List.of()));
    }

    @Test
    void pageRequestDefaults() {
        PageRequest request = new PageRequest();
        assertEquals(1, request.getPage());
        assertEquals(10, request.getSize());
        assertTrue(request.isPaged());
        request = new PageRequest(-3, 0);
        assertEquals(1, request.getPage());
        assertEquals(10, request.getSize());
        request = new PageRequest(2, 50);
        assertEquals(2, request.getPage());
        assertEquals(50, request.getSize());
    }

    @Test
    void defaultDateTime() {
        DefaultDateTime dateTime = new DefaultDateTime() {
            @Override
            public String getPattern() {
                return "yyyy-MM-dd HH:mm:ss";
            }

            @Override
            public DateTimeFormatter getFormatter() {
                return DateTimeFormatter.ofPattern(getPattern());
            }
        };
        LocalDateTime time = LocalDateTime.of(2024, 2, 29, 13, 5, 9);
        assertEquals("2024-02-29 13:05:09", dateTime.format(time));
        assertEquals(time, dateTime.parseLocalDateTime("2024-02-29 13:05:09"));
        Date date = dateTime.parse("2024-02-29 13:05:09");
        assertEquals("2024-02-29 13:05:09", dateTime.format(date));
        assertEquals(19, dateTime.now().length());
        assertThrows(RuntimeException.class, () -> dateTime.parse("29/02/2024"));
    }

    @Test
    void gatewayStatUpdateKeepsIdentity() {
        GatewayStatVO stat = new GatewayStatVO(1L, "gateway", "127.0.0.1");
        stat.setDriverName("driver");
        stat.setCollectCount(5L);
        GatewayStatVO newer = new GatewayStatVO(2L, "other", "other-host");
        newer.setHealth(0.9);
        newer.setRunStatus(1);
        newer.setGuard(true);
        newer.setStartCount(3);
        newer.setErrorStopCount(1);
        newer.setWorkTime("1h");
        newer.setCollectCount(100L);
        newer.getDriverInstanceStatusVOList().add(new DriverInstanceStatusVO());

        stat.update(newer);
        assertEquals(0.9, stat.getHealth());
        assertEquals(1, stat.getRunStatus());
        assertEquals(true, stat.getGuard());
        assertEquals(3, stat.getStartCount());
        assertEquals(1, stat.getErrorStopCount());
        assertEquals("1h", stat.getWorkTime());
        assertSame(newer.getDriverInstanceStatusVOList(), stat.getDriverInstanceStatusVOList());
        assertEquals(1L, stat.getId());
        assertEquals("gateway", stat.getModuleName());
        assertEquals("127.0.0.1", stat.getHost());
        assertEquals("driver", stat.getDriverName());
        assertEquals(5L, stat.getCollectCount());
    }
}
