package com.dalvilia.streamgo.http;

/**
 * 流量单位
 */
public enum FlowUnit {
    /**
     * 字节
     */
    enmFlowUnitByte,
    /**
     * 千字节
     */
    enmFlowUnitKB,
    /**
     * 兆字节
     */
    enmFlowUnitMB,
    /**
     * 千兆字节
     */
    enmFlowUnitGB
}
