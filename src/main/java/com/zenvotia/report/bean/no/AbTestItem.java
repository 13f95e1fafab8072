package com.zenvotia.report.bean.no;

/**
 * AB测试信息，由 testCode 特殊参数的 json 解析而来，例：{"code":"home_banner","version":"B"}
 */
public class AbTestItem {
    //实验编码
    public String code;
    //实验版本
    public String version;
}
