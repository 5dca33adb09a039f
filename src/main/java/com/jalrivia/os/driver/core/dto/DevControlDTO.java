/*
 * Pairs a target device ID with the downstream message meant for it.
 */
package com.jalrivia.os.driver.core.dto;

import lombok.Data;

@Data
public class DevControlDTO {

    private String              devId;
    private DevDownDTO          devDownDTO;
}
