/*
 * Wraps the device model display response: a list of variants, each pairing a model name with
 * whether it needs payment.
 */
package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取机型显示
 */
@Data
public class ModelShowRespData {
    /**
     * 机型列表
     */
    @JSONField(name = "variants")
    private List<Variants> variants;

    /**
     * Nested entry type mapped from each element of the variants array.
     */
    @Data
    public static class Variants {
        /**
         * 机型名称
         */
        @JSONField(name = "model_show")
        private String modelShow;
        /**
         * 是否需要付费
         */
        @JSONField(name = "need_pay")
        private boolean needPay;
    }
}
