/*
 * Describes a structure type as a list of sub-parameters, each carrying its own IDataType.
 * validate(Object) expects a Map keyed by each parameter's identifier and delegates every present
 * entry to that parameter's content type. validate() checks the template for repeated parameter
 * names. The Param-based constructor copies name, identifier and content into new FunctionParamDTO
 * objects.
 */
package com.jalrivia.os.driver.core.function;

import com.jalrivia.os.driver.core.driver.Param;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class DataTypeSTRUCT implements IDataType {
    @NotNull(message = "[结构体类型] 不能没有参数")
    private List<FunctionParamDTO> params;

    public DataTypeSTRUCT(List<Param> params) {
        List<FunctionParamDTO> paramDTOS = new ArrayList<>();
        params.forEach(param -> {
            FunctionParamDTO paramDTO = new FunctionParamDTO();
            paramDTO.setName(param.getName());
            paramDTO.setIdentifier(param.getIdentifier());
            paramDTO.setContent(param.getContent());
            paramDTOS.add(paramDTO);
        });
        this.params = paramDTOS;
    }

    @Override
    public CheckResponse validate(Object value) {
        if (!(value instanceof Map)) {
            return CheckResponse.fail(value + "不是map类型");
        }
        Map<String, Object> map = (Map<String, Object>) value;
        for (FunctionParamDTO param : params) {
            Object mapValue = map.get(param.getIdentifier());
            // Keys that are missing or mapped to null are skipped, so absent fields never fail,
            // and keys not listed in params are ignored.
            if (mapValue == null) {
                continue;
            }
            CheckResponse validate = param.getContent().validate(mapValue);
            // Returns the first nested failure in list order, and later parameters are not
            // checked.
            if (validate.isFail()) {
                return validate;
            }
        }
        return CheckResponse.success();
    }

    @Override
    public CheckResponse validate() {
        if (params == null) {
            return CheckResponse.success();
        }
        Set<String> names = new HashSet<>();
        for (FunctionParamDTO param : params) {
            String name = param.getName();
            // Uniqueness is by name, not identifier, so two parameters sharing an identifier but
            // with different names pass.
            if (names.contains(name)) {
                return CheckResponse.fail("[结构体类型] 内部参数参数名称不能重复");
            }
            names.add(name);
        }
        return CheckResponse.success();
    }
}
