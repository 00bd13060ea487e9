package cn.elvadex.gocq.bot;

import com.alibaba.fastjson2.JSONObject;

/**
 * 定制API请求，供 {@link Bot#callCustomApi(IApiRequest)} 使用
 */
public interface IApiRequest {

    /**
     * @return API 名称（action）
     */
    String getAction();

    /**
     * @return API 参数，可为 null
     */
    JSONObject getParams();
}
