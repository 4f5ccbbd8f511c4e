/*
 * Describes one metric through public fields for its id, type, weight and maximum item count, with
 * maxItem defaulting to -1 and the other fields to 0; toString prints all four for logging.
 */
package com.baidu.yi.sdk.ubc.upload;

/**
 * 指标<br>
 * 字段：ID，Type，Weight，MaxItem
 */
public class Metric {
    /**
     * 指标ID
     */
    public long id = 0;
    /**
     * 指标类型
     */
    public int type = 0;
    /**
     * 指标权重
     */
    public int weight = 0;
    /**
     * 指标最大项数
     */
    public int maxItem = -1;

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        result.append("Metric [id=" + id + ", type=" + type + ", weight=" + weight + ", maxItem="
                + maxItem + "]");

        return result.toString();
    }
}
