/*
 * Abstract base whose subclasses supply a commons-logging Log through the package-private getLog.
 */
package com.jalrivia.common.log;

import org.apache.commons.logging.Log;

/**
 * 日志记录类
 * <p>
 * 需要记录日志的类继承自此类
 *
 */
public abstract class BaseLogger {

    abstract Log getLog();

}
