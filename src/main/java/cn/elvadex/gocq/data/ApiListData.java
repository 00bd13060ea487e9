package cn.elvadex.gocq.data;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * API 响应，data 为对象列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ApiListData<T> extends ApiData<List<T>> {
}
