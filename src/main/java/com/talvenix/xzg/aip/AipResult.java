/*
 * Holds one result of starting a regular investment plan. It pairs the result bean with the
 * position and count values that were passed in alongside it.
 */
package com.talvenix.xzg.aip;

import com.talvenix.xzg.bean.AIPResultBean;

/**
 * [发起定投输出结果]
 */

public class AipResult {
    public int position;
    public AIPResultBean result;
    public int count;

    public AipResult(int pos, AIPResultBean result, int count) {
        this.position = pos;
        this.result = result;
        this.count = count;
    }
}
