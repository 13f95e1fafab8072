package com.zenvotia.report.bean.no;

/**
 * 通用 设备系统信息
 */
public class SystemInfo {
    //品牌
    public String brand;
    //机型
    public String model;
    //系统版本
    public String systemVersion;
    //网络类型
    public String connectType;
}
