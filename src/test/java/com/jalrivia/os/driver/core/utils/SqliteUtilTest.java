/*
 * Checks that SqliteUtil turns a MySQL CREATE TABLE into SQL that SQLite accepts, builds INSERT
 * statements from an object's fields, and opens database files. The test converts the same DDL for
 * two table names and runs both in a temporary database. It then inserts Student rows through
 * class2InsertSql, with and without a table prefix and an excluded-field list, and reads the rows
 * back. A second test expects BusinessException when the database path's directory does not exist.
 */
package com.jalrivia.os.driver.core.utils;

import com.jalrivia.common.exception.BusinessException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SqliteUtilTest {

    /**
     * The %s placeholder takes the table name. The DDL carries MySQL-only parts: comments,
     * AUTO_INCREMENT, the bit default b'0', ON UPDATE, a named UNIQUE KEY with USING BTREE, ENGINE
     * and CHARSET. The assertion below checks five of these by text, and st.execute rejects the
     * converted statement if any remaining part is one SQLite cannot parse.
     */
    private static final String MYSQL = "CREATE TABLE `%s` (\n"
            + "  `id` bigint NOT NULL AUTO_INCREMENT COMMENT '主键',\n"
            + "  `user_name` varchar(64) DEFAULT NULL COMMENT '名称',\n"
            + "  `active` bit(1) DEFAULT b'0' COMMENT '是否启用',\n"
            + "  `score` double DEFAULT NULL,\n"
            + "  `updated_at` datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新时间',\n"
            + "  PRIMARY KEY (`id`),\n"
            + "  UNIQUE KEY `uk_name` (`user_name`) USING BTREE\n"
            + ") ENGINE=InnoDB AUTO_INCREMENT=3 DEFAULT CHARSET=utf8mb4 COMMENT='学生表';";

    /**
     * As the expected SQL shows, the lower-cased class name gives the table name after any prefix,
     * and fields map to snake_case columns, so userName becomes user_name. The static
     * serialVersionUID does not appear among the generated columns.
     */
    public static class Student {
        private static final long serialVersionUID = 1L;
        private Long id;
        private String userName;
        private Boolean active;
        private Double score;

        Student(Long id, String userName, Boolean active, Double score) {
            this.id = id;
            this.userName = userName;
            this.active = active;
            this.score = score;
        }
    }

    @TempDir
    Path tmp;

    @Test
    void mysqlTableAndInsertsRunInSqlite() throws Exception {
        String sqlite = SqliteUtil.createTalbleMysqlToSqlite(String.format(MYSQL, "student"));
        // The converted SQL is the failure message, so a failing run shows what the conversion
        // produced.
        assertFalse(sqlite.contains("COMMENT") || sqlite.contains("AUTO_INCREMENT") || sqlite.contains("UNIQUE KEY")
                || sqlite.contains("ENGINE") || sqlite.contains("b'0'"), sqlite);

        try (Connection conn = SqliteUtil.initialDb(tmp.resolve("test.db").toString());
             Statement st = conn.createStatement()) {
            st.execute(sqlite);
            // A second table, t_student, receives the rows built with the "t_" prefix.
            st.execute(SqliteUtil.createTalbleMysqlToSqlite(String.format(MYSQL, "t_student")));

            // Null fields are left out: score is null, so it appears in neither list. The quote in
            // O'Brien is doubled, and true is written as 1.
            assertEquals("insert into student(id,user_name,active) values(1,'O''Brien',1)",
                    SqliteUtil.class2InsertSql(new Student(1L, "O'Brien", true, null)));
            st.execute(SqliteUtil.class2InsertSql(new Student(1L, "O'Brien", true, null)));
            st.execute(SqliteUtil.class2InsertSql(new Student(2L, "李四", false, 9.5), "t_"));
            // The exclusion list drops userName, so row 3 stores null in user_name. Listing
            // serialVersionUID as well changes nothing, since it is already absent from the
            // columns.
            st.execute(SqliteUtil.class2InsertSql(new Student(3L, "王五", true, 1.0), "t_", List.of("serialVersionUID", "userName")));
            // Row 4 is only built and compared, never executed, so t_student ends up with rows 2
            // and 3 alone.
            assertEquals("insert into t_student(id,active) values(4,0)",
                    SqliteUtil.class2InsertSql(new Student(4L, "赵六", false, null), "t_", List.of("userName")));

            try (ResultSet rs = st.executeQuery("select id, user_name, active, score from student")) {
                assertTrue(rs.next());
                assertEquals("O'Brien", rs.getString("user_name"));
                assertEquals(1, rs.getInt("active"));
                assertNull(rs.getObject("score"));
            }
            // Ordered by id, t_student gives row 2 with false stored as 0, then row 3 with no
            // user_name. A third row would mean row 4 had been inserted.
            try (ResultSet rs = st.executeQuery("select id, user_name, active, score from t_student order by id")) {
                assertTrue(rs.next());
                assertEquals("李四", rs.getString("user_name"));
                assertEquals(0, rs.getInt("active"));
                assertEquals(9.5, rs.getDouble("score"));
                assertTrue(rs.next());
                assertEquals(3, rs.getLong("id"));
                assertNull(rs.getString("user_name"));
                assertFalse(rs.next());
            }
        }
    }

    @Test
    void unopenablePathThrows() {
        // no/such/dir does not exist under the temporary directory, so the file cannot be opened.
        // The test expects that failure to surface as BusinessException.
        assertThrows(BusinessException.class, () -> SqliteUtil.initialDb(tmp.resolve("no/such/dir/x.db").toString()));
    }
}
