/*
 * Enumerates import-task states: initial and done, steps for file copy, unzip and upload, address
 * checks, table rebuild, bulk insert, gateway export and waiting for gateway sync, plus failed and
 * in progress.
 */
package com.jalrivia.os.driver.core.enums;

import com.jalrivia.common.enums.DescribableEnum;

/**
 * @Description 导入工程任务状态枚举
 */
public enum ImportProjectTaskStatusEnum implements DescribableEnum
{
  INIT("初始"),
  DONE("完成"),
  FILE_COPY("文件复制到本地"),
  ZIP_DEAL("驱动文件解压缩并上传的文件服务器"),
  FILE_CHECK("检查所有设备,寄存器地址"),
  TABLE_DC("执行删表和建表操作"),
  DATA_INSERT("批量导入数据"),
  GATEWAY_EXPORT("循环导出网关配置文件并发送mq"),
  GATEWAY_IMPORT("等待网关返回同步成功"),
  FAIL("导入错误"),
  EXPORT("导入中");

    private final String desc;

    ImportProjectTaskStatusEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
