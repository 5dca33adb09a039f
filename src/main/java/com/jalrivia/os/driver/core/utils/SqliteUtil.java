/*
 * Opens a SQLite JDBC connection and builds SQL text for it. initialDb opens a connection from a
 * file path. createTalbleMysqlToSqlite rewrites a MySQL CREATE TABLE script by literal string
 * replacement, cuts off the trailing table options, and then runs deleteComment and
 * deleteUniqueKey in that order. The three class2InsertSql overloads repeat one reflective routine
 * that turns an object's non-null declared fields into an INSERT statement; they differ only by an
 * optional table-name prefix and a list of field names to skip. Calls share no state beyond the
 * logger.
 */
package com.jalrivia.os.driver.core.utils;

import com.google.common.base.CaseFormat;
import com.jalrivia.common.exception.BusinessException;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @name: SqliteUtil
 */
public class SqliteUtil {
    private static Logger logger = LoggerFactory.getLogger(SqliteUtil.class);
 
    /**
     * 初始化 sqlite sql
     *
     * @return
     */
    public static Connection initialDb(String dbPath) {
        Connection connSqlite;
        try {
            // Loading the class registers the SQLite JDBC driver with DriverManager, and the URL
            // is the path prefixed with jdbc:sqlite:. The returned Connection belongs to the
            // caller to close.
            Class.forName("org.sqlite.JDBC");
            connSqlite = DriverManager.getConnection("jdbc:sqlite:" + dbPath);
            logger.info("连接数据库成功：{}", dbPath);
        } catch (Exception e) {
            // Any failure, including a missing driver class, surfaces as BusinessException, and
            // the original exception is not attached.
            throw new BusinessException("无法初始化 sqlite 数据库连接");
        }
        return connSqlite;
    }
 
    /**
     * 通过mysql创建表结构转换为sqlite的创建表结构
     * 1、删除AUTO_INCREMENT关键字
     * 2、删除 ON UPDATE CURRENT_TIMESTAMP
     * 3、删除 COMMENT
     * 4、删除 UNIQUE KEY
     *
     * @param mysql
     * @return
     */
    public static String createTalbleMysqlToSqlite(String mysql) {
        // Replacements are literal and case-sensitive, so lowercase keywords such as
        // auto_increment pass through unchanged; bit literals b'0' and b'1' become plain 0 and 1.
        String sqlite = mysql
                .replace("AUTO_INCREMENT", "")
                .replace("ON UPDATE CURRENT_TIMESTAMP", "")
                .replace("USING BTREE", "")
                .replace("b'0'", "0")
                .replace("b'1'", "1");
        // Everything after the last closing parenthesis is dropped, so ") ENGINE=InnoDB DEFAULT
        // CHARSET=utf8;" becomes ")", together with any table-level comment. With no ")",
        // lastIndexOf gives -1 and the result is empty.
        sqlite = sqlite.substring(0, sqlite.lastIndexOf(")") + 1);
        return deleteUniqueKey(deleteComment(sqlite));
    }
 
    //删除COMMENT
    private static String deleteComment(String mysql) {
        String before;
        String after;
        while (mysql.indexOf("COMMENT") != -1) {
            int index = mysql.indexOf("COMMENT");
            before = mysql.substring(0, index);
            // Skipping 9 characters covers COMMENT, one space and the opening quote, and the next
            // step cuts through the closing quote, so the comment text must contain no quote. For
            // "name varchar(20) COMMENT 'user name'," the result is "name varchar(20) ,".
            after = mysql.substring(index + 9);
            after = after.substring(after.indexOf("'") + 1);
            mysql = before + after;
        }
        return mysql;
    }
 
    //删除 UNIQUE KEY
    private static String deleteUniqueKey(String mysql) {
        String before;
        String after;
        while (mysql.indexOf("UNIQUE KEY") != -1) {
            int index = mysql.indexOf("UNIQUE KEY");
            // Dropping the four characters before the keyword removes the end of the previous
            // line, such as ",\n  " with two-space indentation; the keyword must therefore sit at
            // least four characters into the string.
            before = mysql.substring(0, index - 4);
            after = mysql.substring(index + 10);
            // The key line is cut through its newline, so with a two-space indent the comma before
            // it and the whole line disappear. If no newline follows, indexOf gives -1 and the
            // rest is kept.
            after = after.substring(after.indexOf("\n") + 1);
            mysql = before + after;
        }
        return mysql;
    }
 
    /**
     * 字符串类型属性处理
     * java对象转换为insert sql语句
     * 将对象的属性和对应的值转换为 sql列名和sql值的顺序排列
     * 如 student{id=1,name:"zs",age=18} 转换为
     * insert into student(id,name,age) values(1,‘zs’,18)*
     *
     * @param object
     * @return
     */
    public static String class2InsertSql(Object object) {
        String sql = "insert into %s(%s) values(%s)";
        try {
            Class c = object.getClass();
            // The table name is the simple class name in snake case, so StudentInfo becomes
            // student_info. getDeclaredFields sees only this class's own fields, not inherited
            // ones.
            String tableName = CaseFormat.UPPER_CAMEL.to(
                    CaseFormat.LOWER_UNDERSCORE, c.getSimpleName());
            List<String> fieldNameList = new ArrayList<String>();
            List<String> fieldValueList = new ArrayList<String>();
            Field[] fs = c.getDeclaredFields();
            for (Field field : fs) {
                if ("serialVersionUID".equals(field.getName())) {
                    continue;
                }
                field.setAccessible(true); // 设置些属性是可以访问的
                //属性值
                Object fieldValue = field.get(object);
                // A null field is skipped before either list grows, which keeps columns and values
                // the same length and aligned. If every field is null, the result is "insert into
                // x() values()".
                if (fieldValue == null) {
                    continue;
                }
                String str;
                // Only these boxed number types are written unquoted. A primitive field reports
                // int.class or similar, falls to the quoted branch, and an int 18 becomes '18'.
                if (field.getType().equals(Long.class) || field.getType().equals(BigDecimal.class) || field.getType().equals(Integer.class)
                        || field.getType().equals(Float.class) || field.getType().equals(Double.class)) {
                    str = field.get(object).toString();
                } else if (field.getType().equals(Boolean.class)) {
                    str = (Boolean) field.get(object) ? "1" : "0";
                } else {
                    // 单引号转义，避免值中的引号破坏语句
                    str = "'" + fieldValue.toString().replace("'", "''") + "'";
                }
                // Doubling quotes keeps the text intact, so O'Neil is written as 'O''Neil'. Dates
                // and other objects use their toString form.
                fieldValueList.add(str);
 
                //列名
                fieldNameList.add(CaseFormat.UPPER_CAMEL.to(
                        CaseFormat.LOWER_UNDERSCORE, field.getName()));
            }
            // Column names use the same camel-to-underscore conversion on field names, so userName
            // becomes user_name. Columns and values follow the single field order that
            // getDeclaredFields returned.
            sql = String.format(sql, tableName,
                    String.join(",", fieldNameList),
                    String.join(",", fieldValueList));
        } catch (IllegalAccessException e) {
            logger.error("转换insert语句失败", e);
        }
        // After an IllegalAccessException the bare template with its %s markers is returned, not
        // an exception.
        return sql;
    }
 
    /**
     * 字符串类型属性处理
     * java对象转换为insert sql语句
     * 将对象的属性和对应的值转换为 sql列名和sql值的顺序排列
     * 如 student{id=1,name:"zs",age=18} 转换为
     * insert into t_student(id,name,age) values(1,‘zs’,18)*
     *
     * @param object
     * @param prefix
     * @return
     */
    public static String class2InsertSql(Object object, String prefix) {
 
        String sql = "insert into %s(%s) values(%s)";
        try {
            Class c = object.getClass();
            // The prefix is concatenated as given, so t_ and Student produce t_student; the rest
            // matches the one-argument version.
            String tableName = prefix + CaseFormat.UPPER_CAMEL.to(
                    CaseFormat.LOWER_UNDERSCORE, c.getSimpleName());
            List<String> fieldNameList = new ArrayList<String>();
            List<String> fieldValueList = new ArrayList<String>();
            Field[] fs = c.getDeclaredFields();
            for (Field field : fs) {
                if ("serialVersionUID".equals(field.getName())) {
                    continue;
                }
                field.setAccessible(true); // 设置些属性是可以访问的
                //属性值
                Object fieldValue = field.get(object);
                if (fieldValue == null) {
                    continue;
                }
                String str;
                if (field.getType().equals(Long.class) || field.getType().equals(BigDecimal.class) || field.getType().equals(Integer.class)
                        || field.getType().equals(Float.class) || field.getType().equals(Double.class)) {
                    str = field.get(object).toString();
                } else if (field.getType().equals(Boolean.class)) {
                    str = (Boolean) field.get(object) ? "1" : "0";
                } else {
                    // 单引号转义，避免值中的引号破坏语句
                    str = "'" + fieldValue.toString().replace("'", "''") + "'";
                }
                fieldValueList.add(str);
 
                //列名
                fieldNameList.add(CaseFormat.UPPER_CAMEL.to(
                        CaseFormat.LOWER_UNDERSCORE, field.getName()));
            }
            sql = String.format(sql, tableName,
                    String.join(",", fieldNameList),
                    String.join(",", fieldValueList));
        } catch (IllegalAccessException e) {
            logger.error("转换insert语句失败", e);
        }
        return sql;
    }
 
    /**
     * 字符串类型属性处理
     * java对象转换为insert sql语句
     * 将对象的属性和对应的值转换为 sql列名和sql值的顺序排列
     * 如 student{id=1,name:"zs",age=18} 转换为
     * insert into t_student(id,name,age) values(1,‘zs’,18)*
     *
     * @param object 要转换的对象
     * @param prefix 插入表的前缀
     * @param ignore 跳过对应的对象字段
     * @return
     */
    public static String class2InsertSql(Object object, String prefix, List<String> ignore) {
 
        String sql = "insert into %s(%s) values(%s)";
        try {
            Class c = object.getClass();
            // ignore holds Java field names, not column names, because it is compared with
            // field.getName().
            String tableName = prefix + CaseFormat.UPPER_CAMEL.to(
                    CaseFormat.LOWER_UNDERSCORE, c.getSimpleName());
            List<String> fieldNameList = new ArrayList<String>();
            List<String> fieldValueList = new ArrayList<String>();
            Field[] fs = c.getDeclaredFields();
            for (Field field : fs) {
                // Fields named in the ignore list are skipped, as is serialVersionUID; a null list
                // throws NullPointerException.
                if ("serialVersionUID".equals(field.getName()) || ignore.contains(field.getName())) {
                    continue;
                }
                field.setAccessible(true); // 设置些属性是可以访问的
                //属性值
                Object fieldValue = field.get(object);
                if (fieldValue == null) {
                    continue;
                }
                String str;
                if (field.getType().equals(Long.class) || field.getType().equals(BigDecimal.class) || field.getType().equals(Integer.class)
                        || field.getType().equals(Float.class) || field.getType().equals(Double.class)) {
                    str = field.get(object).toString();
                } else if (field.getType().equals(Boolean.class)) {
                    str = (Boolean) field.get(object) ? "1" : "0";
                } else {
                    // 单引号转义，避免值中的引号破坏语句
                    str = "'" + fieldValue.toString().replace("'", "''") + "'";
                }
                fieldValueList.add(str);
 
                //列名
                fieldNameList.add(CaseFormat.UPPER_CAMEL.to(
                        CaseFormat.LOWER_UNDERSCORE, field.getName()));
            }
            sql = String.format(sql, tableName,
                    String.join(",", fieldNameList),
                    String.join(",", fieldValueList));
        } catch (IllegalAccessException e) {
            logger.error("转换insert语句失败", e);
        }
        return sql;
    }
}
