/*
 * Holds runtime statistics for one gateway: identity and host, health, run and guard status, start
 * and error-stop counters, working time, collected-data count and a per-driver-instance status
 * list. The three-argument constructor sets the identity and an empty list, and update() later
 * copies in the changing figures from another snapshot while keeping the identity fields. Numeric
 * and flag fields start at zero or false, so a fresh object reads as idle rather than null.
 * Equality and hashing cover every field including the list, so both change whenever any statistic
 * changes.
 */
package com.jalrivia.os.driver.core.model;

import java.util.ArrayList;
import java.util.List;

public class GatewayStatVO {

    /**
     * 网关id
     */
    private Long id;

    /**
     * 模块名称
     */
    private String moduleName;

    /**
     * 网关健康度
     */
    private Double health = 0.0;

    /**
     * 网关运行状态
     */
    private Integer runStatus = 0;

    /**
     * 网关守护进程状态
     */
    private Boolean guard = false;

    /**
     * 驱动名称
     */
    private String driverName;

    /**
     * 网关启动次数
     */
    private Integer startCount = 0;

    /**
     * 异常停止次数
     */
    private Integer errorStopCount = 0;

    /**
     * 工作时间
     */
    private String workTime;

    /**
     * 采集数据量
     */
    private Long collectCount = 0L;

    /**
     * 网关的主机地址
     */
    private String host;

    /**
     * 网关下各驱动实例的健康情况
     */
    private List<DriverInstanceStatusVO> driverInstanceStatusVOList;

    /**
     * Leaves id, moduleName, host, driverName, workTime and the status list null; only the numeric
     * and flag defaults are set.
     */
    public GatewayStatVO() {}

    /**
     * Creates the entry for a gateway before any statistics arrive, with counters at their zero
     * defaults and driverName and workTime still null.
     */
    public GatewayStatVO(Long id, String moduleName, String host) {
        this.id = id;
        this.moduleName = moduleName;
        this.host = host;

        // Starts with an empty list rather than null, so readers can iterate it before the first
        // update().
        driverInstanceStatusVOList = new ArrayList<>();
    }

    /**
     * Overwrites health, run status, guard, start count, error-stop count and work time from the
     * given snapshot; id, moduleName, host, driverName and collectCount are left untouched, so the
     * identity set by the constructor survives. A null argument throws NullPointerException at the
     * first field read.
     */
    public void update(GatewayStatVO gatewayStatVO) {
        this.health = gatewayStatVO.health;
        this.runStatus = gatewayStatVO.runStatus;
        this.guard = gatewayStatVO.guard;
        this.startCount = gatewayStatVO.startCount;
        this.errorStopCount = gatewayStatVO.errorStopCount;
        this.workTime = gatewayStatVO.workTime;

        // Shares the snapshot's list instead of copying it, so later changes to that list show
        // here too, and a null list in the snapshot replaces the empty one set by the constructor.
        this.driverInstanceStatusVOList = gatewayStatVO.getDriverInstanceStatusVOList();
    }


    public Long getId() {
        return this.id;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public Double getHealth() {
        return this.health;
    }

    public Integer getRunStatus() {
        return this.runStatus;
    }

    public Boolean getGuard() {
        return this.guard;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public Integer getStartCount() {
        return this.startCount;
    }

    public Integer getErrorStopCount() {
        return this.errorStopCount;
    }

    public String getWorkTime() {
        return this.workTime;
    }

    public Long getCollectCount() {
        return this.collectCount;
    }

    public String getHost() {
        return this.host;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's equality and hash.
     */
    public List<DriverInstanceStatusVO> getDriverInstanceStatusVOList() {
        return this.driverInstanceStatusVOList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setHealth(Double health) {
        this.health = health;
    }

    public void setRunStatus(Integer runStatus) {
        this.runStatus = runStatus;
    }

    public void setGuard(Boolean guard) {
        this.guard = guard;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setStartCount(Integer startCount) {
        this.startCount = startCount;
    }

    public void setErrorStopCount(Integer errorStopCount) {
        this.errorStopCount = errorStopCount;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public void setCollectCount(Long collectCount) {
        this.collectCount = collectCount;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Stores the reference as given; passing null makes getDriverInstanceStatusVOList() return
     * null until replaced.
     */
    public void setDriverInstanceStatusVOList(List<DriverInstanceStatusVO> driverInstanceStatusVOList) {
        this.driverInstanceStatusVOList = driverInstanceStatusVOList;
    }

    /**
     * Compares all twelve fields one by one with null-safe equals; health is a Double, so
     * Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GatewayStatVO)) return false;
        final GatewayStatVO other = (GatewayStatVO) o;
        // Lets the other object veto the comparison, so a subclass overriding canEqual keeps
        // equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$moduleName = this.getModuleName();
        final Object other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
            return false;
        final Object this$health = this.getHealth();
        final Object other$health = other.getHealth();
        if (this$health == null ? other$health != null : !this$health.equals(other$health)) return false;
        final Object this$runStatus = this.getRunStatus();
        final Object other$runStatus = other.getRunStatus();
        if (this$runStatus == null ? other$runStatus != null : !this$runStatus.equals(other$runStatus)) return false;
        final Object this$guard = this.getGuard();
        final Object other$guard = other.getGuard();
        if (this$guard == null ? other$guard != null : !this$guard.equals(other$guard)) return false;
        final Object this$driverName = this.getDriverName();
        final Object other$driverName = other.getDriverName();
        if (this$driverName == null ? other$driverName != null : !this$driverName.equals(other$driverName))
            return false;
        final Object this$startCount = this.getStartCount();
        final Object other$startCount = other.getStartCount();
        if (this$startCount == null ? other$startCount != null : !this$startCount.equals(other$startCount))
            return false;
        final Object this$errorStopCount = this.getErrorStopCount();
        final Object other$errorStopCount = other.getErrorStopCount();
        if (this$errorStopCount == null ? other$errorStopCount != null : !this$errorStopCount.equals(other$errorStopCount))
            return false;
        final Object this$workTime = this.getWorkTime();
        final Object other$workTime = other.getWorkTime();
        if (this$workTime == null ? other$workTime != null : !this$workTime.equals(other$workTime)) return false;
        final Object this$collectCount = this.getCollectCount();
        final Object other$collectCount = other.getCollectCount();
        if (this$collectCount == null ? other$collectCount != null : !this$collectCount.equals(other$collectCount))
            return false;
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) return false;
        final Object this$driverInstanceStatusVOList = this.getDriverInstanceStatusVOList();
        final Object other$driverInstanceStatusVOList = other.getDriverInstanceStatusVOList();
        // List equality is element by element in order, so it depends on DriverInstanceStatusVO's
        // own equals.
        if (this$driverInstanceStatusVOList == null ? other$driverInstanceStatusVOList != null : !this$driverInstanceStatusVOList.equals(other$driverInstanceStatusVOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GatewayStatVO;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result*59 + hash, using 43 for null, in the same order equals
        // compares them; two objects that are equal therefore always get the same value.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $moduleName = this.getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final Object $health = this.getHealth();
        result = result * PRIME + ($health == null ? 43 : $health.hashCode());
        final Object $runStatus = this.getRunStatus();
        result = result * PRIME + ($runStatus == null ? 43 : $runStatus.hashCode());
        final Object $guard = this.getGuard();
        result = result * PRIME + ($guard == null ? 43 : $guard.hashCode());
        final Object $driverName = this.getDriverName();
        result = result * PRIME + ($driverName == null ? 43 : $driverName.hashCode());
        final Object $startCount = this.getStartCount();
        result = result * PRIME + ($startCount == null ? 43 : $startCount.hashCode());
        final Object $errorStopCount = this.getErrorStopCount();
        result = result * PRIME + ($errorStopCount == null ? 43 : $errorStopCount.hashCode());
        final Object $workTime = this.getWorkTime();
        result = result * PRIME + ($workTime == null ? 43 : $workTime.hashCode());
        final Object $collectCount = this.getCollectCount();
        result = result * PRIME + ($collectCount == null ? 43 : $collectCount.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $driverInstanceStatusVOList = this.getDriverInstanceStatusVOList();
        result = result * PRIME + ($driverInstanceStatusVOList == null ? 43 : $driverInstanceStatusVOList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the status list's own toString, so a gateway with many driver instances
        // produces a long string.
        return "GatewayStatVO(id=" + this.getId() + ", moduleName=" + this.getModuleName() + ", health=" + this.getHealth() + ", runStatus=" + this.getRunStatus() + ", guard=" + this.getGuard() + ", driverName=" + this.getDriverName() + ", startCount=" + this.getStartCount() + ", errorStopCount=" + this.getErrorStopCount() + ", workTime=" + this.getWorkTime() + ", collectCount=" + this.getCollectCount() + ", host=" + this.getHost() + ", driverInstanceStatusVOList=" + this.getDriverInstanceStatusVOList() + ")";
    }
}
