package cn.elvadex.gocq.data;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * API 响应，data 为单个对象
 */
@Data
public class ApiData<T> {
    /**
     * 状态，ok 为成功，async 为已提交异步处理，failed 为失败
     */
    @JSONField(name = "status")
    private String status;
    /**
     * 返回码
     */
    @JSONField(name = "retcode")
    private Integer retcode;
    /**
     * 错误信息
     */
    @JSONField(name = "msg")
    private String msg;
    /**
     * 错误信息的描述
     */
    @JSONField(name = "wording")
    private String wording;
    /**
     * 响应数据
     */
    @JSONField(name = "data")
    private T data;
    /**
     * 请求时的 echo
     */
    @JSONField(name = "echo")
    private String echo;
}
