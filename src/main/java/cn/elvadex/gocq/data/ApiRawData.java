package cn.elvadex.gocq.data;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * API 响应，data 保留为解析后的 JSON（JSONObject、JSONArray 或基本值）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ApiRawData extends ApiData<Object> {
}
