/*
 * Defines a fixed catalogue of error outcomes. Each one pairs an integer code, a message and an
 * ErrorGroup category, and the numeric bands roughly follow the commented sections: general codes
 * below 1000, then 1000s for templates, up to 9000s for the intelligent gateway. Each constant is
 * built by the constructor when the class initializes, is read through three getters and never
 * changes afterwards. The only lookup, parse, goes the other way: it scans the constants in
 * declaration order and returns the first whose message equals the given text, falling back to
 * MISSING_CODE. Because lookup keys on the message rather than the code, the message text is what
 * tells constants apart, while some codes in the driver band are shared.
 */
package com.jalrivia.os.driver.core.exception;

/**
 * Declaration order matters: values() returns the constants in this order, so parse checks them
 * top to bottom and the first equal message wins. Nothing here checks that codes or groups are
 * unique or match their section, so a new constant is only as correct as the three arguments
 * written into it.
 */
public enum ErrorCode {

    /**
     * Code 0 is the success value. Its message is the Chinese word for success, written as literal
     * text rather than a dotted key, so parse needs that exact text to return OK.
     */
    OK(0, "成功", ErrorGroup.GENERAL),
    /**
     * FAIL uses -1 with a full Chinese sentence asking the user to try again later. It is a
     * separate constant from MISSING_CODE, which parse returns when nothing matches, so an unknown
     * message never comes back as FAIL.
     */
    FAIL(-1, "出现未知错误，请稍后再试", ErrorGroup.GENERAL),
    /**
     * MISSING_CODE is the fallback of parse. Its own message is the dotted text missing.code, so
     * parse("missing.code") also returns it, and a caller cannot tell an explicit match from a
     * failed lookup by the result alone.
     */
    MISSING_CODE(-2, "missing.code", ErrorGroup.GENERAL),
    /**
     * From here the general band counts up from 100 to 122. Messages mix two styles, dotted
     * lowercase keys such as param.error and finished Chinese sentences; parse treats both as
     * plain strings and compares them exactly, including case and punctuation.
     */
    PARAM_ERROR(100, "param.error", ErrorGroup.GENERAL),
    LOGIN_REQUIRED(101, "login.required", ErrorGroup.GENERAL),
    AUTHORIZATION_REQUIRED(102, "authorization.required", ErrorGroup.GENERAL),

    MISSING_SERVLET_REQUEST_PARAMETER(103, "missing.servlet.request.parameter", ErrorGroup.GENERAL),

    SYSTEM_DATA_CANNOT_OPERATE(104, "built.in.system.can.not.operate", ErrorGroup.GENERAL),

    CANNOT_FOUND_BY_KEY(105, "entity.not.found.by.key.please.refresh", ErrorGroup.GENERAL),

    NAME_HAS_EXISTED(106, "name.has.existed", ErrorGroup.GENERAL),

    IDENTIFIER_HAS_EXISTED(107, "identifier.has.existed", ErrorGroup.GENERAL),

    FILE_SHOULD_NOT_EMPTY(108, "file.should.not.empty", ErrorGroup.GENERAL),

    FILE_NOT_EXIST(109, "file.not.exist", ErrorGroup.GENERAL),

    FILE_NAME_CAN_NOT_EMPTY(110, "file.name.can.not.empty", ErrorGroup.GENERAL),

    SCRIPT_ERROR(111, "script.error", ErrorGroup.GENERAL),

    SEND_MQ_TIMEOUT(112, "与中间件通讯超时，请稍后重试", ErrorGroup.GENERAL),

    REQUEST_TOO_FAST(113, "请求过快，请稍后再试", ErrorGroup.GENERAL),

    ID_NOT_NULL(114, "id不能为空", ErrorGroup.GENERAL),

    IP_ADDRSS_NULL(115, "ip地址不合法", ErrorGroup.GENERAL),

    /**
     * The limit 32 appears only in the constant name and the message text; this enum performs no
     * length check, so a change to the limit elsewhere also needs this message edited.
     */
    NAME_MUST_LESS_32(116, "名称必须小于32个字符", ErrorGroup.GENERAL),

    PATH_PARAM_DATA_TYPE_ERROR(117, "路径参数数据类型出错", ErrorGroup.GENERAL),

    INPUT_PARAM_ILLEGAL(118, "入参非法,请检查输入参数或格式", ErrorGroup.GENERAL),

    /**
     * The message contains a {0} placeholder for the label, so the stored text is a pattern. parse
     * compares against the raw pattern: a caller passing the filled-in text, with a real label in
     * place of {0}, gets MISSING_CODE, not this constant.
     */
    LABEL_CANT_CONTAIN_JING(119, "{0}不能包括#号", ErrorGroup.GENERAL),

    /**
     * The fixed lengths 11, 16 and 1-64 in these three constants exist only as names and message
     * text, with no value fields to read them from.
     */
    PRODUCT_KEY_MUST_11(120, "productKey必须11位", ErrorGroup.GENERAL),

    SECRET_MUST_16(121, "secret必须16位", ErrorGroup.GENERAL),

    DEVICE_ID_MUST_1_64(122, "设备id必须在1-64位", ErrorGroup.GENERAL),

    /* ---------------模板管理--------------- */
    DEVICE_MODEL_NOT_EXISTED(1000, "device.model.not.exist", ErrorGroup.TEMPLATE),
    /**
     * The template band starts at 1000 with DEVICE_MODEL_NOT_EXISTED just above and runs to 1008
     * under ErrorGroup.TEMPLATE. 1003 is not assigned, so codes within a band need not be
     * contiguous.
     */
    DEVICE_MODEL_BOUND_BY_PRODUCT(1001, "device.model.bound.by.product", ErrorGroup.TEMPLATE),
    DEVICE_MODEL_TEMPLATE_GROUP_BOUND_BY_TEMPLATE(1002, "device.model.template.bound.by.template", ErrorGroup.TEMPLATE),
    DEVICE_MODEL_ABILITIES_IDENTIFIER_HAS_REPEAT(1004, "device.model.abilities.identifier.has.repeat", ErrorGroup.TEMPLATE),
    DEVICE_MODEL_ABILITIES_NAME_HAS_REPEAT(1005, "device.model.abilities.name.has.repeat", ErrorGroup.TEMPLATE),
    DEVICE_MODEL_ABILITIES_IS_EMPTY(1006, "device.model.abilities.is.empty", ErrorGroup.TEMPLATE),
    DEVICE_MODEL_TYPE_ABILITIES_IS_EMPTY(1007, "device.model.type.abilities.is.empty", ErrorGroup.TEMPLATE),
    DEVICE_MODEL_TYPE_ABILITIES_NOT_FOUND(1008, "device.model.type.abilities.not.found", ErrorGroup.TEMPLATE),

    /* ---------------产品管理--------------- */
    PRODUCT_GROUP_NOT_EXISTED(2000, "product.group.not.existed", ErrorGroup.PRODUCT),
    /**
     * Product errors use the 2000 band with ErrorGroup.PRODUCT. DEVICE_MODEL_NOT_BELONG_PRODUCT at
     * 2009 has a device-model name but sits in this band and group, so group membership follows
     * the third argument, not the name prefix.
     */
    PRODUCT_GROUP_BOUND_BY_PRODUCT(2001, "product.group.bound.by.product", ErrorGroup.PRODUCT),
    PRODUCT_NOT_EXISTED(2002, "product.not.existed", ErrorGroup.PRODUCT),
    PRODUCT_AUTH_TYPE_CANNOT_EMPTY(2003, "product.auth.type.must.not.empty", ErrorGroup.PRODUCT),
    PRODUCT_SECRET_CANNOT_EMPTY(2004, "type.corresponds.to.secret.must.not.empty", ErrorGroup.PRODUCT),
    PRODUCT_KEY_HAS_EXISTED(2005, "product.key.has.existed", ErrorGroup.PRODUCT),
    PRODUCT_MODIFICATION_ARE_RESTRICTED(2006, "product.modification.operations.are.restricted", ErrorGroup.PRODUCT),
    PRODUCT_TSL_DOWNLOAD_FAILED(2007, "product.tsl.download.failed", ErrorGroup.PRODUCT),
    PRODUCT_KEY_REQUIRED(2008, "product.key.required", ErrorGroup.PRODUCT),
    DEVICE_MODEL_NOT_BELONG_PRODUCT(2009, "device.model.not.belong.this.product", ErrorGroup.PRODUCT),
    PRODUCT_NOT_ACTIVATED_MODEL(2010, "product.not.activated.model", ErrorGroup.PRODUCT),
    PRODUCT_NOT_NEED_SCRIPT(2011, "product.not.need.script", ErrorGroup.PRODUCT),
    PRODUCT_USED_BY_DEVICE(2012, "product.used.by.device.can.not.operate", ErrorGroup.PRODUCT),

    /* ---------------驱动管理--------------- */
    DRIVER_INSTANCE_NOT_FOUND(3000, "twin.driver.instance.not.found", ErrorGroup.DRIVER),
    /**
     * The driver band mixes 3000-3002 for instances with 3100-3111, and several numbers are
     * reused: 3102 by DRIVER_INSTANCE_NAME_EXISTED and DRIVER_TYPE_UPDATE_NOT_SUPPORT, 3103, 3104
     * and 3106 each by two constants, and 3105 by three. Anything that maps getCode() back to a
     * constant, or keys constants by code, will collide here; parse avoids this because it
     * compares messages.
     */
    DRIVER_INSTANCE_PARAM_CHECK_FAILED(3001, "twin.driver.instance.connectparams.error", ErrorGroup.DRIVER),
    DRIVER_INSTANCE_PARAM_FUNC_CHECK_FAILED(3002, "twin.driver.instance.func.params.error", ErrorGroup.DRIVER),
    DRIVER_INSTANCE_NAME_EXISTED(3102, "twin.driver.instance.name.existed", ErrorGroup.DRIVER),
    DRIVER_INSTANCE_CONFIG_ERROR(3103, "twin.driver.instance.config.error", ErrorGroup.DRIVER),
    DRIVER_INSTANCE_CONFIG_DOWNLOAD_ERROR(3104, "twin.driver.instance.config.download.error", ErrorGroup.DRIVER),
    DRIVER_INSTANCE_HAS_USED(3105, "twin.driver.instance.has.used", ErrorGroup.DRIVER),
    /**
     * Shares 3105 with DRIVER_INSTANCE_HAS_USED above and DRIVER_PROPERTIES_WRONG below, so only
     * the message and the constant itself tell the three apart.
     */
    TWIN_DRIVER_INSTANCE_CONFIG_NOT_EXIST(3105, "twin.driver.instance.config.not.exist", ErrorGroup.DRIVER),
    DRIVER_INSTANCE_COM_EXISTED(3106, "twin.driver.instance.com.existed", ErrorGroup.DRIVER),
    /**
     * Declared after 3106 although its code is 3100: declaration order, which values() and parse
     * follow, does not track numeric order.
     */
    DRIVER_NOT_FOUND(3100, "twin.driver.not.found", ErrorGroup.DRIVER),
    DRIVER_CONFIG_FILE_NOT_EXIST(3101, "twin.driver.config.file.not.exist", ErrorGroup.DRIVER),
    DRIVER_TYPE_UPDATE_NOT_SUPPORT(3102, "twin.driver.type.update.not.support", ErrorGroup.DRIVER),
    MISS_DRIVER_FILE(3103, "miss.twin.driver.file", ErrorGroup.DRIVER),
    DRIVER_FILE_TYPE_WRONG(3104, "driver.file.type.wrong", ErrorGroup.DRIVER),
    DRIVER_PROPERTIES_WRONG(3105, "driver.properties.wrong", ErrorGroup.DRIVER),
    DRIVER_TYPE_DOWNLOAD_NOT_SUPPORT(3106, "driver.type.download.not.support", ErrorGroup.DRIVER),
    DRIVER_CHECK_FAIL(3107, "driver.check.fail", ErrorGroup.DRIVER),
    DRIVER_ZIP_FILE_MISS_CONFIG_FILE(3108, "driver.zip.file.miss.config.file", ErrorGroup.DRIVER),
    DRIVER_PARSE_TWIN_DRIVER_ERROR(3109, "parse.twin.driver.error", ErrorGroup.DRIVER),
    CONFIG_MISS_TWIN_DRIVER_FILE(3110, "config.miss.twin.driver.file", ErrorGroup.DRIVER),
    INVOKE_DRIVER_EXCEPTION(3111, "invoke.driver.exception", ErrorGroup.DRIVER),

    /* ---------------网关管理--------------- */
    GATEWAY_ID_NOT_FOUND(4000, "gateway.id.not.found", ErrorGroup.GATEWAY),
    /**
     * Gateway errors start at 4000 just above and run to 4005. Sub-bands 4100-4106 for gateway
     * device management and 4110-4119 for point binding follow, all with ErrorGroup.GATEWAY, and
     * the two sub-bands use Chinese sentences instead of dotted keys.
     */
    GATEWAY_DEVICE_CODE_DECRYPT_FAIL(4001, "gateway.device.code.decrypt.fail", ErrorGroup.GATEWAY),
    GATEWAY_NAME_EXISTED(4002, "gateway.name.existed", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_CODE_EXISTED(4003, "gateway.device.code.existed", ErrorGroup.GATEWAY),
    GATEWAY_EXISTED_DRIVER_INSTANCE(4004, "gateway.existed.driver.instance", ErrorGroup.GATEWAY),
    GATEWAY_PRODUCT_KEY_ILLEGALITY(4005, "gateway.product.key.illegality", ErrorGroup.GATEWAY),

    /* ---------------网关设备管理--------------- */
    GATEWAY_DEVICE_MANAGER_PRODUCT_KEY_ILLEGALITY(4100, "该设备所属设备类的ProductKey无效", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_MANAGER_GATEWAY_NAME_NOT_EXISTED(4101, "该设备所绑定的网关设备不存在", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_MANAGER_DEVICE_SAVE_FAIL(4102, "新增设备保存失败", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_MANAGER_DEVICE_NOT_FOUND(4103, "该设备不存在", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_MANAGER_DEVICE_DELETE_FAIL(4104, "删除该设备操作失败", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_MANAGER_UPDATE_PARAMS_ERROR(4105, "该设备更新操作参数无效", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_MANAGER_UPDATE_FAIL(4106, "该设备更新操作失败", ErrorGroup.GATEWAY),

    /* ---------------网关设备绑点管理--------------- */
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_DEVICE_NOT_FOUND(4110, "要绑点的设备不存在", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_IDENTIFIER_ILLEGALITY(4111, "绑点操作参数identifier无效", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_SAVE_FAIL(4112, "绑点操作失败", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_DELETE_FAIL(4113, "删除绑点操作失败", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_PRODUCT_KEY_ILLEGALITY(4114, "更新绑点操作的参数ProductKey无效", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_UPDATE_FAIL(4115, "更新绑点操作失败", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_DRIVER_INSTANCE_NOT_FOUND(4116, "绑点的驱动实例不存在", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_DRIVER_NOT_FOUND(4117, "绑点的驱动不存在", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_ATTRIBUTE_CHECK_ERROR(4118, "绑点操作属性校验不通过", ErrorGroup.GATEWAY),
    GATEWAY_DEVICE_ITEM_CONFIG_MANAGER_SERVICE_CHECK_ERROR(4119, "绑点操作服务校验不通过", ErrorGroup.GATEWAY),

    /* ---------------设备管理--------------- */
    DEVICE_NOT_FOUND(5000, "设备不存在", ErrorGroup.DEVICE),
    /**
     * The device band holds 5000-5007 and 5050-5066, then 5100-5102 and 5200-5203, all in
     * ErrorGroup.DEVICE. The device-group and device-config entries further down, in the 5500s and
     * 5600s, reuse the same group, so ErrorGroup alone does not separate them.
     */
    DEVICE_AUTH_FAIL(5001, "设备认证不通过", ErrorGroup.DEVICE),
    DEVICE_AUTH_PARAMS_MISS(5002, "设备认证参数缺失", ErrorGroup.DEVICE),
    DEV_ID_DUPLICATE(5003, "设备id重复", ErrorGroup.DEVICE),
    /**
     * This message is a long Chinese sentence telling the user to regenerate the timestamp or sync
     * time with an NTP server. parse needs the whole sentence character for character, so a
     * caller's copy that differs even in punctuation falls through to MISSING_CODE.
     */
    DEVICE_AUTH_TIMESTAMP_EXPIRED(5004, "时间戳已过期或时间与平台不同步，请重新生成或与Ntp服务器进行时间同步", ErrorGroup.DEVICE),
    DEV_ID_EXISTED(5005, "设备 ID 已经存在", ErrorGroup.DEVICE),
    DEV_NAME_EXISTED(5006, "设备名称已经存在", ErrorGroup.DEVICE),
    DEV_AUTH_USERNAME_EXISTED(5007, "设备认证使用的用户名已存在", ErrorGroup.DEVICE),
    DEVICE_NOT_ENABLE(5050, "设备被禁用", ErrorGroup.DEVICE),
    DEVICE_NOT_ACTIVE(5051, "设备未激活", ErrorGroup.DEVICE),
    DEVICE_NOT_ONLINE(5052, "设备不在线", ErrorGroup.DEVICE),
    DEVICE_ATTRIBUTE_NOT_EXIST(5053, "设备属性不存在", ErrorGroup.DEVICE),
    DEVICE_ATTRIBUTE_ONLY_READ(5054, "设备的属性仅可读", ErrorGroup.DEVICE),
    DEVICE_ATTRIBUTE_SET_NULL(5055, "设备属性控制值为空", ErrorGroup.DEVICE),
    DEVICE_ATTRIBUTE_VALID_FAIL(5056, "设备属性传值错误", ErrorGroup.DEVICE),
    DEVICE_SERVICE_NOT_FOUND(5057, "设备服务不存在", ErrorGroup.DEVICE),
    DEVICE_SERVICE_IN_PARAM_NULL(5058, "设备服务入参为空", ErrorGroup.DEVICE),
    DEVICE_SERVICE_PARAM_SET_NULL(5059, "设备服务入参校验失败", ErrorGroup.DEVICE),
    DEVICE_SERVICE_PARAM_VALID_FAIL(5060, "设备服务校验失败", ErrorGroup.DEVICE),
    DEVICE_BUSY(5061, "设备控制过于频繁,请稍后再试", ErrorGroup.DEVICE),
    DEVICE_CONTROL_OVERTIME(5062, "设备未响应", ErrorGroup.DEVICE),
    DEVICE_DATA_ERROR(5063, "设备数据异常", ErrorGroup.DEVICE),
    DEVICE_PARENT_NOT_FOUND(5064, "子设备找不到父设备", ErrorGroup.DEVICE),
    DEVICE_STATUS_NOT_CHANGE(5065, "设备状态未发生变化", ErrorGroup.DEVICE),
    DEVICE_IDENTIFIER_UNKNOWN(5066, "未知设备tsl标识符", ErrorGroup.DEVICE),
    ILLEGAL_PARENT_DEVICE(5100, "illegal.parent.device", ErrorGroup.DEVICE),
    DEVICE_CORRESPONDS_TO_SECRET_REQUIRED(5101, "device.corresponds.to.secret.required", ErrorGroup.DEVICE),
    DEVICE_ATTRIBUTE_CONFIG_ONLY_SUPPORT(5102, "device.attribute.config.only.support", ErrorGroup.DEVICE),

    /**
     * Codes 5200-5202 return to dotted keys inside the device band, while 5203 next to them is a
     * Chinese sentence, so both message styles coexist within one group.
     */
    TWIN_RESPONSE_TIMEOUT(5200, "twin.response.timeout", ErrorGroup.DEVICE),
    TWIN_RESPONSE_CODE_IS_NULL(5201, "twin.response.code.is.null", ErrorGroup.DEVICE),
    DEVICE_ATTRIBUTE_VALUE_VALID_FAIL(5202, "device.attribute.value.valid.fail", ErrorGroup.DEVICE),
    DEVICE_ABILITY_EXIST_CONFIG(5203, "解绑前必须先清除设备功能绑点信息", ErrorGroup.DEVICE),


    /* ---------------设备组管理--------------- */
    DEVICE_GROUP_NOT_FOUND(5500, "设备组不存在", ErrorGroup.DEVICE),
    DEVICE_GROUP_HAVE_DEVICE(5501, "设备组存在设备", ErrorGroup.DEVICE),

    /* ---------------设备配置管理--------------- */
    DEVICE_CONFIG_SWITCH_CLOSE(5600, "设备类或设备的配置开关已关闭", ErrorGroup.DEVICE),
    /**
     * The {0} here stands for the maximum configuration length. As with the other pattern
     * messages, the caller fills it in, and the constant keeps the unfilled text.
     */
    DEVICE_CONFIG_LENGTH_EXCEED_MAX_LENGTH(5601, "配置信息超过最大长度{0}", ErrorGroup.DEVICE),
    DEVICE_CONFIG_NOT_NULL(5602, "设备配置不能为空", ErrorGroup.DEVICE),

    /* ---------------节点相关--------------- */

    RECURSE_SPECIFIC_MODEL_PARAM_ERROR(6000, "recurse.specific.model.param.error", ErrorGroup.NODE),

    /**
     * RECURSE_SPECIFIC_MODEL_PARAM_ERROR opens the node band at 6000, and entries continue without
     * gaps to 6023 in ErrorGroup.NODE, mixing dotted keys and Chinese text.
     */
    NODE_NOT_EXISTED(6001, "node.not.existed", ErrorGroup.NODE),
    NODE_ATTRIBUTE_NOT_EXISTED(6002, "node.attribute.not.existed", ErrorGroup.NODE),
    NODE_ATTRIBUTE_NAME_HAS_EXISTED(6003, "node.attribute.name.has.existed", ErrorGroup.NODE),
    NODE_ATTRIBUTE_NOT_BELONG_SAME_NODE(6004, "你选择的属性不属于同一节点", ErrorGroup.NODE),
    PARENT_NODE_NOT_EXISTED(6005, "父级节点不存在", ErrorGroup.NODE),
    NOT_SPECIFIED_NODE_TYPE_IS_LOCATION(6006, "请指定此节点是否为空间模型", ErrorGroup.NODE),
    NODE_NAME_HAS_EXISTED_IN_BROTHER_OR_ROOT(6007, "节点名称已在兄弟节点或根节点中存在", ErrorGroup.NODE),
    NODE_GOING_TO_RING(6008, "此操作将导致节点成环", ErrorGroup.NODE),
    /**
     * Two placeholders, {0} and {1}, follow the Chinese word for attribute, so whoever formats
     * this message has to supply two values in that order.
     */
    NODE_ATTRIBUTE_ERROR(6009, "属性：{0}, {1}", ErrorGroup.NODE),
    NODE_ATTRIBUTE_SPECIFIED_JSON_MUST_NOT_NULL(6010, "{0} 属性的数据定义 json 不可为空", ErrorGroup.NODE),
    BOOLEAN_DESC_MUST_NOT_NULL(6011, "布尔类型的值描述不可为空", ErrorGroup.NODE),
    BOOLEAN_DESC_HAS_EXISTED(6012, "布尔类型的值描述不可相同", ErrorGroup.NODE),
    BOOLEAN_VALUE_UNAVAILABLE(6013, "布尔类型的值只能是 0 或 1", ErrorGroup.NODE),
    NUMBER_MAX_MIN_MUST_NOT_NULL(6014, "数值类型的最大最小值不可为空", ErrorGroup.NODE),
    NUMBER_MAX_MUST_GT_MIN(6015, "数值类型的最小值不能大于最大值", ErrorGroup.NODE),
    NUMBER_UNIT_LENGTH_TOO_LONG(6016, "数值类型的单位不能超过 {0} 位长度", ErrorGroup.NODE),
    NUMBER_VALUE_UNAVAILABLE(6017, "不是正确的数值", ErrorGroup.NODE),
    /**
     * Holds the range pattern [{0}, {1}]. Formatted with 0 and 100 it would show the range [0,
     * 100], and parse would no longer recognise that formatted string as this constant.
     */
    NUMBER_VALUE_NOT_BETWEEN_MIN_AND_MAX(6018, "数值不在预定义的范围[{0}, {1}]之内", ErrorGroup.NODE),
    TEXT_MAX_LENGTH_MUST_NOT_NULL(6019, "文本最大长度不可为空", ErrorGroup.NODE),
    TEXT_MAX_LENGTH_MUST_LT_SPECIFIED(6020, "文本最大长度不能超过 {0}", ErrorGroup.NODE),
    TEXT_LENGTH_MUST_GT_ZERO(6021, "文本最大长度只能是正数", ErrorGroup.NODE),
    TEXT_LENGTH_GT_MAX_LENGTH(6022, "文本长度超过了最大长度限制", ErrorGroup.NODE),
    SPECIFIC_MODEL_NOT_EXISTED(6023, "specific.model.not.existed", ErrorGroup.NODE),


    /* ---------------事件表相关--------------- */
    CUSTOMEVENT_UPDATE_ID_NOT_EXITS(7000, "customEvent.update.id.not.exits", ErrorGroup.RULE),
    /**
     * The rule band runs from 7000 to 7059 under ErrorGroup.RULE, covering custom events,
     * attribute rules, event notifications and linkage. Every message in it is a dotted key whose
     * segments keep camelCase, for example customEvent.update.id.not.exits, and parse matches that
     * casing exactly.
     */
    CUSTOMEVENT_ATTRIBUTERULES_NULL(7001, "customEvent.attributeRules.null", ErrorGroup.RULE),
    CUSTOMEVENT_IMPORT_PRODUCTNAME_NOT_EXIST(7002, "customEvent.import.productName.not.exist", ErrorGroup.RULE),
    CUSTOMEVENT_IMPORT_ITEMTYPE_NOT_SUPPORT(7003, "customEvent.import.itemType.not.support", ErrorGroup.RULE),
    CUSTOMEVENT_IMPORT_EVENTTYPE_ERROR(7004, "customEvent.import.eventType.error", ErrorGroup.RULE),
    CUSTOMEVENT_PARAMS_NULL(7005, "customEvent.params.null", ErrorGroup.RULE),
    CUSTOMEVENT_IMPORT_PARAMS_PARAMIDENTIFIER(7006, "customEvent.import.params.paramIdentifier", ErrorGroup.RULE),
    CUSTOMEVENT_IMPORT_PARAMS_VALUE(7007, "customEvent.import.params.value", ErrorGroup.RULE),

    BASEVALTYPE_ERROR(7008, "baseValType.error", ErrorGroup.RULE),
    ATTRIBUTERULE_VALUE_NULL(7009, "attributeRule.value.null", ErrorGroup.RULE),
    ATTRIBUTERULE_RANGEVALUE_NULL(7010, "attributeRule.rangeValue.null", ErrorGroup.RULE),
    ATTRIBUTERULE_RANGEVALUE_ERROR(7011, "attributeRule.rangeValue.error", ErrorGroup.RULE),
    COMPAREWAY_ERROR(7012, "compareWay.error", ErrorGroup.RULE),
    EVENTINFORM_CUSTOM_EVENTIDS_NULL(7013, "eventInform.custom.eventIds.null", ErrorGroup.RULE),
    EVENTINFORM_EVENTTYPES_NULL(7014, "eventInform.eventTypes.null", ErrorGroup.RULE),
    EVENTINFORM_EVENTTYPES_ERROR(7015, "eventInform.eventTypes.error", ErrorGroup.RULE),
    EVENTINFORM_INFORMTYPES_ERROR(7016, "eventInform.informTypes.error", ErrorGroup.RULE),
    EVENTINFORM_INFORMINTERVAL_ERROR(7017, "eventInform.informInterval.error", ErrorGroup.RULE),
    EVENTINFORM_INFORMINTERVAL_NULL(7018, "eventInform.informInterval.null", ErrorGroup.RULE),
    LINKAGE_LINKAGETYPE_ERROR(7019, "linkage.linkageType.error", ErrorGroup.RULE),
    LINKAGE_ACTIONTYPE_ERROR(7020, "linkage.actionType.error", ErrorGroup.RULE),
    LINKAGE_LOGICCONNECTIONSYMBOL_ERROR(7021, "linkage.logicConnectionSymbol.error", ErrorGroup.RULE),
    LINKAGE_M2M_ERROR(7022, "linkage.m2m.error", ErrorGroup.RULE),
    LINKAGE_SCHEDULEEXECUTE_ERROR(7023, "linkage.scheduleExecute.error", ErrorGroup.RULE),
    LINKAGE_REPETITIONTIME_NULL(7024, "linkage.repetitionTime.null", ErrorGroup.RULE),
    LINKAGE_REPETITIONTIME_ERROR(7025, "linkage.repetitionTime.error", ErrorGroup.RULE),
    LINKAGE_FIXEDTIME_ERROR(7026, "linkage.fixedTime.error", ErrorGroup.RULE),
    LINKAGE_TIME_ACTIONLIST_NULL(7027, "linkage.time.actionList.null", ErrorGroup.RULE),
    LINKAGE_TIME_ACTIONLIST_ACTIONTIME_NULL(7028, "linkage.time.actionList.actionTime.null", ErrorGroup.RULE),
    LINKAGE_ALARM_EVENTID_NULL(7029, "linkage.alarm.eventId.null", ErrorGroup.RULE),
    LINKAGE_ALARM_DEVID_NULL(7030, "linkage.alarm.devId.null", ErrorGroup.RULE),
    LINKAGE_FIXED_TIME_NULL(7031, "linkage.fixed.time.null", ErrorGroup.RULE),
    LINKAGE_CYCLE_REPETITIONTIME_ERROR(7032, "linkage.cycle.repetitionTime.error", ErrorGroup.RULE),
    LINKAGE_DEVICE_VALUE_NULL(7033, "linkage.device.value.null", ErrorGroup.RULE),
    LINKAGE_DEVICE_PARAMS_NULL(7034, "linkage.device.params.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_NULL(7035, "linkage.eventContent.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_EVENTTYPE_NULL(7036, "linkage.eventContent.eventType.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_EVENTINFORMTYPE_NULL(7037, "linkage.eventContent.eventInformType.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_EVENTNAME_NULL(7038, "linkage.eventContent.eventName.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_DEVID_NOT_EXIST(7039, "linkage.eventContent.devId.not.exist", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_PRODUCTKEY_NOT_EXIST(7040, "linkage.eventContent.productKey.not.exist", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_ITEMTYPEDESC_ERROR(7041, "linkage.eventContent.itemTypeDesc.error", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_PARAMS_PARAMIDENTIFIER_NULL(7042, "linkage.eventContent.params.paramIdentifier.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_PARAMS_NULL(7043, "linkage.eventContent.params.null", ErrorGroup.RULE),
    LINKAGE_EVENTCONTENT_PARAMS_VALUE_NULL(7044, "linkage.eventContent.params.value.null", ErrorGroup.RULE),
    LINKAGE_ACTIONCONTENT_NULL(7045, "linkage.actionContent.null", ErrorGroup.RULE),
    LINKAGE_ACTIONCONTENT_TIME_NULL(7046, "linkage.actionContent.time.null", ErrorGroup.RULE),
    LINKAGE_ACTIONCONTENT_DEVID_NOT_EXIST(7047, "linkage.actionContent.devId.not.exist", ErrorGroup.RULE),
    LINKAGE_ACTIONCONTENT_PRODUCTKEY_NOT_EXIST(7048, "linkage.actionContent.productKey.not.exist", ErrorGroup.RULE),
    LINKAGE_ACTIONCONTENT_ITEMTYPEDESC_ERROR(7049, "linkage.actionContent.itemTypeDesc.error", ErrorGroup.RULE),
    LINKAGE_ACTIONTYPE_NULL(7050, "linkage.actionType.null", ErrorGroup.RULE),
    LINKAGE_IMPORT_PARAMS_NULL(7051, "linkage.import.params.null", ErrorGroup.RULE),
    LINKAGE_MATCHSIZE_NULL(7052, "linkage.matchSize.null", ErrorGroup.RULE),
    LINKAGE_DEVICEEVENT_BASEVALTYPE_NULL(7053, "linkage.deviceEvent.baseValType.null", ErrorGroup.RULE),
    LINKAGE_DEVICEEVENT_COMPAREWAY_NULL(7054, "linkage.deviceEvent.compareWay.null", ErrorGroup.RULE),
    LINKAGE_LOG_NOT_EXISTED(7055, "linkageLog.not.existed", ErrorGroup.RULE),
    LINKAGE_LINK_CUSTOMEVENT(7056, "linkage.link.customEvent", ErrorGroup.RULE),
    /**
     * Although its name is generic, this constant sits in the rule band and group.
     * CANNOT_FOUND_BY_KEY at 105 is the general-band entry with a similar message keyed by key
     * instead of id.
     */
    ENTITY_NOT_FOUND_BY_ID_PLEASE_REFRESH(7057, "entity.not.found.by.id.please.refresh", ErrorGroup.RULE),
    LINKAGE_M2M_NULL(7058, "linkage.m2m.null", ErrorGroup.RULE),
    LINKAGE_SCHEDULEEXECUTE_NULL(7059, "linkage.scheduleExecute.null", ErrorGroup.RULE),

    /* ---------------视频流相关--------------- */
    NOT_VALID_SREAM_ADDRESS(8100, "not.valid.stream.address", ErrorGroup.VIDEO),
    /**
     * The video band starts at 8100 with NOT_VALID_SREAM_ADDRESS above and reaches 8142 under
     * ErrorGroup.VIDEO. Driver-instance names appear both here and in the 3000 driver band with
     * different codes and groups, for example NOT_EXIST_DRIVER_INSTANCE here against
     * DRIVER_INSTANCE_NOT_FOUND at 3000.
     */
    DRIVER_INSTANCE_USED(8101, "driver.instance.used", ErrorGroup.VIDEO),
    NOT_EXIST_DRIVER_INSTANCE(8102, "not.exist.driver.instance", ErrorGroup.VIDEO),
    CONFIG_ONLY_INI_SUFFIX(8103, "config.only.ini.suffix", ErrorGroup.VIDEO),

    UPLOAD_DRIVER_INSTANCE_CONFIG_ERROR(8104, "upload.driver.instance.config.error", ErrorGroup.VIDEO),
    FILE_UPLOAD_ERROR(8105, "file.upload.error", ErrorGroup.VIDEO),
    /**
     * The message ends in duplicate1, which keeps it distinct from the
     * driver.instance.name.duplicate of GATEWAY_DRIVER_INSTANCE_NAME_DUPLICATE. parse of that
     * shorter text therefore returns the 9001 constant, never this one.
     */
    DRIVER_INSTANCE_NAME_DUPLICATE(8106, "driver.instance.name.duplicate1", ErrorGroup.VIDEO),
    DVR_NAME_DUPLICATE(8107, "dvr.name.duplicate", ErrorGroup.VIDEO),
    POLL_GROUP_NAME_DUPLICATE(8108, "poll.group.name.duplicate", ErrorGroup.VIDEO),
    NOT_EXIST_DEVICE(8109, "not.exist.device", ErrorGroup.VIDEO),
    CAMERA_NAME_DUPLICATE(8110, "camera.name.duplicate", ErrorGroup.VIDEO),
    SCENE_NAME_MAX_SIXTEEN(8111, "scene.name.max.sixteen", ErrorGroup.VIDEO),
    SCENE_COUNT_MAX_255(8112, "scene.count.max.255", ErrorGroup.VIDEO),
    SCENE_NAME_DUPLICATE(8113, "scene.name.duplicate", ErrorGroup.VIDEO),
    DVR_USED(8114, "dvr.used", ErrorGroup.VIDEO),
    DRIVER_NOT_EXIST(8115, "driver.not.exist", ErrorGroup.VIDEO),
    DRIVER_DOWNLOAD_FAILED(8116, "driver.download.failed", ErrorGroup.VIDEO),
    START_TIME_NO_GTRATE_END_TIME(8117, "start.time.no.gtrate.end.time", ErrorGroup.VIDEO),
    CANT_GET_VIDEO_STREAM(8118, "cant.get.video.stream", ErrorGroup.VIDEO),
    STREAM_PROXY_ADD_FAIL(8119, "stream.proxy.add.fail", ErrorGroup.VIDEO),
    SAVE_MANUAL_RECORD_FAIL(8120, "save.manual.record.fail", ErrorGroup.VIDEO),
    START_RECORD_FAIL(8121, "start.record.fail", ErrorGroup.VIDEO),
    STOP_RECORD_FAIL(8122, "stop.record.fail", ErrorGroup.VIDEO),
    GET_STREAM_RECORD_FAIL(8123, "get.record.stream.fail", ErrorGroup.VIDEO),
    POLL_GROUP_USED(8124, "poll.group.used", ErrorGroup.VIDEO),
    DRIVER_INSTANCE_NAME_NOT_BLANK(8125, "driver.instance.not.blank", ErrorGroup.VIDEO),
    DRIVER_INSTANCE_DRIVER_ID_NOT_BLANK(8126, "驱动实例创建driverId不能为空", ErrorGroup.VIDEO),
    CONFIG_FILE_NOT_NULL(8127, "config.file.not.null", ErrorGroup.VIDEO),
    DVR_NAME_MUST_LESS_32(8128, "dvr.name.must.less.32", ErrorGroup.VIDEO),
    DVR_NOT_EXIST(8129, "dvr.not.exist", ErrorGroup.VIDEO),
    DVR_NAME_NOT_NULL(8130, "dvr.name.not.null", ErrorGroup.VIDEO),
    CAMERA_NOT_EXIST(8131, "camera.not.exist", ErrorGroup.VIDEO),
    SCENE_NOT_EXIST(8132, "scene.not.exist", ErrorGroup.VIDEO),
    POLL_GROUP_MUST_GT_2(8133, "poll.group.must.gt.2", ErrorGroup.VIDEO),
    POLL_GROUP_CYCLE_MUST_GE_15(8134, "poll.group.cycle.must.ge.15", ErrorGroup.VIDEO),
    CAM_USED_AT_POLL_GROUP(8135, "cam.used.at.poll.group", ErrorGroup.VIDEO),
    DEV_ID_NOT_NULL(8136, "dev.id.not.null", ErrorGroup.VIDEO),
    /**
     * 8126 and 8137-8139 use Chinese sentences, such as a full recording task queue and an
     * abnormal ffmpeg process exit, while the rest of the video band uses dotted keys.
     */
    VIDEO_ALARM_RECORD_QUEUE_IS_FULL(8137, "录像任务队列已满", ErrorGroup.VIDEO),
    VIDEO_FFMPEG_EXIT_ERROR(8138, "ffmpeg进程退出异常", ErrorGroup.VIDEO),
    VIDEO_RECORD_DURATION_TOO_LONG(8139, "录像时间过长", ErrorGroup.VIDEO),
    CAM_USED_AT_SCENE(8140, "cam.used.at.scene", ErrorGroup.VIDEO),
    DRIVER_INSTANCE_ID_NOT_NULL(8141, "driver.instance.id.not.null", ErrorGroup.VIDEO),
    DVR_TYPE_NOT_NULL(8142, "dvr.type.not.null", ErrorGroup.VIDEO),

    /* ---------------智能网关相关--------------- */

    GATEWAY_DRIVER_INSTANCE_NAME_DUPLICATE(9001, "driver.instance.name.duplicate", ErrorGroup.INTELLIGENT_GATEWAY),
    /**
     * Intelligent gateway errors run from 9001 (GATEWAY_DRIVER_INSTANCE_NAME_DUPLICATE above) to
     * 9042 in ErrorGroup.INTELLIGENT_GATEWAY. 9007 is not assigned.
     */
    GATEWAY_DRIVER_INSTANCE_UNRECOGNIZED_JSON(9002, "gateway.driver.instance.unrecognized.json", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_INSTANCE_UPDATE_FAIL(9003, "driver.instance.update.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_IS_NOT_SERVICE(9004, "is.not.service", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_UPLOAD_CONFIG_FAIL(9005, "upload.config.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_PARAM_CAN_NOT_NULL(9006, "param.can.not.null", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DATA_EXPORT_FAIL(9008, "data.export.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_LOAD_FAIL(9009, "gateway.driver.load.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    SET_TIME_ONLY_LINUX(9010, "set.time.only.linux", ErrorGroup.INTELLIGENT_GATEWAY),
    NTP_TIME_SYNC_ERROR(9011, "ntp.time.sync.error", ErrorGroup.INTELLIGENT_GATEWAY),
    FILE_EXPORT_FAIL(9012, "file.export.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    PATH_IS_NULL(9013, "path.is.null", ErrorGroup.INTELLIGENT_GATEWAY),
    DOWNLOAD_CONFIG_PACKAGE_FAIL(9014, "download.config.package.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    PLEASE_WRITE_DRIVER_ID(9015, "please.write.driver.id", ErrorGroup.INTELLIGENT_GATEWAY),
    CONFIG_FILE_NOT_EXIST_MAIN_PROGRAM_NAME(9016, "config.file.not.exist.main.program.name", ErrorGroup.INTELLIGENT_GATEWAY),
    ZIP_NOT_EXIST_MAIN_PROGRAM_FILE(9017, "zip.not.exist.main.program.file", ErrorGroup.INTELLIGENT_GATEWAY),
    PARSE_DRIVER_FAIL(9018, "parse.driver.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    SAVE_DRIVER_FAIL(9019, "save.driver.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    ZIP_CONFIG_NOT_EXIST(9020, "zip.config.not.exist", ErrorGroup.INTELLIGENT_GATEWAY),
    CANT_FIND_DRIVER_CLASS(9021, "cant.find.driver.class", ErrorGroup.INTELLIGENT_GATEWAY),
    NEW_INSTANCE_ERROR(9022, "new.instance.error", ErrorGroup.INTELLIGENT_GATEWAY),
    FILE_MD5_ERROR(9023, "file.md5.error", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_UPDATING(9024, "gateway.updating", ErrorGroup.INTELLIGENT_GATEWAY),
    SERVICE_PARAM_VALUE_TYPE_ERROR(9025, "service.param.value.type.error", ErrorGroup.INTELLIGENT_GATEWAY),
    SERVICE_PARAM_VALUE_CROSS_BORDER(9026, "service.param.value.cross.border", ErrorGroup.INTELLIGENT_GATEWAY),
    SERVICE_PARAM_VALUE_LENGTH_ERROR(9027, "service.param.value.length.error", ErrorGroup.INTELLIGENT_GATEWAY),
    SERVICE_PARAM_VALUE_TIME_TYPE_ERROR(9028, "service.param.value.time.type.error", ErrorGroup.INTELLIGENT_GATEWAY),
    GEI_LAST_DRIVER_FAIL(9029, "get.last.driver.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_MESSAGE_NULL(9030, "gateway.message.null", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_UPDATE_ID_ILLEGAL(9031, "gateway.update.id.illegal", ErrorGroup.INTELLIGENT_GATEWAY),
    /**
     * Most entries from here on are Chinese sentences about the task and driver execution path: a
     * full task-centre queue, a full driver-instance queue, a timeout waiting for the driver, a
     * failed connection-parameter check and an offline driver.
     */
    GATEWAY_TASK_CENTER_IS_BUSY(9032, "任务中心繁忙，任务队列已满", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_IS_BUSY(9033, "驱动实例繁忙，任务队列已满", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_EXECUTE_TIMEOUT(9034, "等待驱动执行超时", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DOWNLOAD_CONFIG_FAIL(9035, "gateway.download.config.fail", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_CHECK_CONNECT_PARAM_ERROR(9036, "检查连接参数失败", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_OFFLINE(9037, "驱动当前处于离线状态", ErrorGroup.INTELLIGENT_GATEWAY),
    /**
     * The {0} receives the driver's own error text, so this message is a pattern, and parse cannot
     * map a formatted driver failure message back to this constant.
     */
    GATEWAY_DRIVER_EXECUTE_FAILED(9038, "驱动执行返回失败，错误信息：{0}", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_NO_IMPLEMENT(9039, "驱动未实现此方法", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_NO_SUPPORT(9040, "驱动不支持此操作", ErrorGroup.INTELLIGENT_GATEWAY),
    GATEWAY_DRIVER_INNER_EXCEPTION(9041, "驱动内部出现异常", ErrorGroup.INTELLIGENT_GATEWAY),
    BAKUP_NOT_EXIST(9042, "备份文件夹不存在", ErrorGroup.INTELLIGENT_GATEWAY),


    /**
     * Last constant, with code 100000 in ErrorGroup.GENERAL. Its code is larger than every other
     * code in the list, and like every constant it is part of values() and so of the scan in
     * parse.
     */
    ERROR_CODE_END(100000, "error.code.end", ErrorGroup.GENERAL),
    /**
     * The semicolon ends the constant list; Java requires it here because fields, a constructor
     * and methods follow.
     */
    ;

    /**
     * Maps message text back to a constant. For example, parse("param.error") steps past OK, FAIL
     * and MISSING_CODE and returns PARAM_ERROR on the fourth comparison, while
     * parse("no.such.key") compares against every constant, ERROR_CODE_END included, and returns
     * MISSING_CODE. Each call costs time linear in the number of constants.
     */
    public static ErrorCode parse(String message) {
        // values() returns a fresh copy of the constant array on each call, so the loop reads
        // declaration order without touching any shared mutable state.
        for (ErrorCode value : values()) {
            // equals is called on the stored message, which is never null because every constant
            // passes a literal. A null argument therefore matches nothing and ends at MISSING_CODE
            // rather than throwing.
            if (value.message.equals(message))
                return value;
        }
        // Reached only when no message equals the input exactly, which covers null input and
        // filled-in pattern messages as well as unknown text.
        return MISSING_CODE;
    }

    /**
     * Numeric code. It is not unique across constants (see the 3100s), so it cannot serve as a key
     * on its own.
     */
    private final int code;

    /**
     * The message literal from the constant list: either a dotted key or finished Chinese text,
     * possibly with {n} placeholders. This is the field parse compares against.
     */
    private final String message;

    /**
     * Category given as the third constructor argument. It is set per constant and is not derived
     * from the code value.
     */
    private final ErrorGroup group;

    /**
     * Returns the raw code; MISSING_CODE gives -2 and OK gives 0, so both zero and negative values
     * are normal results.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the unformatted message with any placeholders still in it, which is the same text
     * parse accepts.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the group as declared. Constants from different code bands can share a group, for
     * example 5000 and 5500 both map to DEVICE.
     */
    public ErrorGroup getGroup() {
        return group;
    }

    /**
     * Enum constructors are implicitly private, so each constant is created exactly once during
     * class initialization, and its three values go into final fields.
     */
    ErrorCode(int code, String message, ErrorGroup group) {
        this.code = code;
        this.message = message;
        this.group = group;
    }
}
