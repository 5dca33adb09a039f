/*
 * Holds a command addressed to a gateway and one of its driver instances, as a mutable value
 * object with hand-written accessors. Equality and hashing use all three fields and treat two
 * nulls as equal. Because the fields can be changed after creation, an instance kept in a hash set
 * or used as a map key must not be modified while it is stored there.
 */
package com.jalrivia.os.driver.core.model;

import com.jalrivia.os.driver.core.enums.HandleGatewayEnum;

import io.swagger.annotations.ApiModelProperty;

public class GatewayControlVO {

    public GatewayControlVO(){}

    /**
     * Fills all three fields at once; the no-argument constructor leaves them null, which
     * equals(), hashCode() and toString() all tolerate.
     */
    public GatewayControlVO(Long gatewayId, Long driverInstanceId, HandleGatewayEnum command) {
        this.gatewayId = gatewayId;
        this.driverInstanceId = driverInstanceId;
        this.command = command;
    }

    @ApiModelProperty("网关id")
    Long gatewayId;

    @ApiModelProperty("网关下属驱动实例id")
    Long driverInstanceId;

    /**
     * 指令
     */
    HandleGatewayEnum command;


    public Long getGatewayId() {
        return this.gatewayId;
    }

    public Long getDriverInstanceId() {
        return this.driverInstanceId;
    }

    public HandleGatewayEnum getCommand() {
        return this.command;
    }

    public void setGatewayId(Long gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setDriverInstanceId(Long driverInstanceId) {
        this.driverInstanceId = driverInstanceId;
    }

    public void setCommand(HandleGatewayEnum command) {
        this.command = command;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GatewayControlVO)) return false;
        final GatewayControlVO other = (GatewayControlVO) o;
        // Asks the other object whether it accepts this class too, so a subclass that overrides
        // canEqual can refuse equality and keep the relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$gatewayId = this.getGatewayId();
        final Object other$gatewayId = other.getGatewayId();
        if (this$gatewayId == null ? other$gatewayId != null : !this$gatewayId.equals(other$gatewayId)) return false;
        final Object this$driverInstanceId = this.getDriverInstanceId();
        final Object other$driverInstanceId = other.getDriverInstanceId();
        if (this$driverInstanceId == null ? other$driverInstanceId != null : !this$driverInstanceId.equals(other$driverInstanceId))
            return false;
        final Object this$command = this.getCommand();
        final Object other$command = other.getCommand();
        if (this$command == null ? other$command != null : !this$command.equals(other$command)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GatewayControlVO;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as result*59 + hash, using 43 for a null field; with all three
        // fields null this gives (1*59+43)=102, then 102*59+43=6061, then 6061*59+43=357642.
        final int PRIME = 59;
        int result = 1;
        final Object $gatewayId = this.getGatewayId();
        result = result * PRIME + ($gatewayId == null ? 43 : $gatewayId.hashCode());
        final Object $driverInstanceId = this.getDriverInstanceId();
        result = result * PRIME + ($driverInstanceId == null ? 43 : $driverInstanceId.hashCode());
        final Object $command = this.getCommand();
        result = result * PRIME + ($command == null ? 43 : $command.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GatewayControlVO(gatewayId=" + this.getGatewayId() + ", driverInstanceId=" + this.getDriverInstanceId() + ", command=" + this.getCommand() + ")";
    }
}
