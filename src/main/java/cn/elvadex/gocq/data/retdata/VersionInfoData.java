package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取版本信息
 */
@Data
public class VersionInfoData {
    /**
     * 应用标识
     */
    @JSONField(name = "app_name")
    private String appName;
    /**
     * 应用版本
     */
    @JSONField(name = "app_version")
    private String appVersion;
    /**
     * 应用完整名称
     */
    @JSONField(name = "app_full_name")
    private String appFullName;
    /**
     * OneBot 标准版本
     */
    @JSONField(name = "protocol_version")
    private String protocolVersion;
    /**
     * 原 Coolq 版本
     */
    @JSONField(name = "coolq_edition")
    private String coolqEdition;
    /**
     * 原 Coolq 目录
     */
    @JSONField(name = "coolq_directory")
    private String coolqDirectory;
    /**
     * 是否为 go-cqhttp
     */
    @JSONField(name = "go-cqhttp")
    private Boolean goCqhttp;
    /**
     * 插件版本
     */
    @JSONField(name = "plugin_version")
    private String pluginVersion;
    /**
     * 插件构建号
     */
    @JSONField(name = "plugin_build_number")
    private Integer pluginBuildNumber;
    /**
     * 插件构建配置
     */
    @JSONField(name = "plugin_build_configuration")
    private String pluginBuildConfiguration;
    /**
     * 运行时版本
     */
    @JSONField(name = "runtime_version")
    private String runtimeVersion;
    /**
     * 运行时操作系统
     */
    @JSONField(name = "runtime_os")
    private String runtimeOs;
    /**
     * 应用版本
     */
    @JSONField(name = "version")
    private String version;
    /**
     * 当前登录使用的协议类型
     */
    @JSONField(name = "protocol_name")
    private Integer protocolName;
}
