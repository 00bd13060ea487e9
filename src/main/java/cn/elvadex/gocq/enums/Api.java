/*
 * Lists the request actions this package knows. Each constant pairs a snake_case action string,
 * read through getAction(), with a descriptive label from getDescription(). The section comments
 * group the constants into account, group chat, message, event, group-operation, file and system
 * calls. The enum only stores these pairs. It has no lookup from an action string back to a
 * constant, so callers must scan values() for that.
 */
package cn.elvadex.gocq.enums;

public enum Api {
    // 账号 API
    GET_LOGIN_INFO("get_login_info", "获取登录号信息"),
    SET_QQ_PROFILE("set_qq_profile", "设置登录号资料"),
    QIDIAN_GET_ACCOUNT_INFO("qidian_get_account_info", "获取企点账号信息"),
    /**
     * The action string is not always the lowercased constant name: GET_MODEL_SHOW carries
     * "_get_model_show" with a leading underscore, so callers must use getAction() rather than
     * name().toLowerCase().
     */
    GET_MODEL_SHOW("_get_model_show", "获取在线机型"),
    SET_MODEL_SHOW("_set_model_show", "设置在线机型"),
    GET_ONLINE_CLIENTS("get_online_clients", "获取当前账号在线客户端列表"),
    GET_STRANGER_INFO("get_stranger_info", "获取陌生人信息"),
    GET_FRIEND_LIST("get_friend_list", "获取好友列表"),
    GET_UNIDIRECTIONAL_FRIEND_LIST("get_unidirectional_friend_list", "获取单向好友列表"),
    DELETE_FRIEND("delete_friend", "删除好友"),
    DELETE_UNIDIRECTIONAL_FRIEND("delete_unidirectional_friend", "删除单向好友"),
    // 群聊 API
    GET_GROUP_INFO("get_group_info", "获取群信息"),
    GET_GROUP_LIST("get_group_list", "获取群列表"),
    GET_GROUP_MEMBER_INFO("get_group_member_info", "获取群成员信息"),
    GET_GROUP_MEMBER_LIST("get_group_member_list", "获取群成员列表"),
    GET_GROUP_HONOR_INFO("get_group_honor_info", "获取群荣誉信息"),
    GET_GROUP_SYSTEM_MSG("get_group_system_msg", "获取群系统消息"),
    GET_ESSENCE_MSG_LIST("get_essence_msg_list", "获取精华消息列表"),
    GET_GROUP_AT_ALL_REMAIN("get_group_at_all_remain", "获取群 @全体成员 剩余次数"),
    // 消息 API
    SEND_PRIVATE_MSG("send_private_msg", "发送私聊消息"),
    SEND_GROUP_MSG("send_group_msg", "发送群消息"),
    SEND_MSG("send_msg", "发送消息"),
    GET_MSG("get_msg", "获取消息"),
    DELETE_MSG("delete_msg", "撤回消息"),
    MARK_MSG_AS_READ("mark_msg_as_read", "标记消息已读"),
    GET_FORWARD_MSG("get_forward_msg", "获取合并转发内容"),
    SEND_GROUP_FORWARD_MSG("send_group_forward_msg", "发送合并转发(群聊)"),
    SEND_PRIVATE_FORWARD_MSG("send_private_forward_msg", "发送合并转发(好友)"),
    GET_GROUP_MSG_HISTORY("get_group_msg_history", "获取群消息历史记录"),
    GET_IMAGE("get_image", "获取图片"),
    CAN_SEND_IMAGE("can_send_image", "检查是否可以发送图片"),
    OCR_IMAGE("ocr_image", "图片 OCR"),
    CAN_SEND_RECORD("can_send_record", "检查是否可以发送语音"),
    // 事件 API
    SET_FRIEND_ADD_REQUEST("set_friend_add_request", "处理加好友请求"),
    SET_GROUP_ADD_REQUEST("set_group_add_request", "处理加群请求／邀请"),
    // 群操作 API
    SET_GROUP_NAME("set_group_name", "设置群名"),
    SET_GROUP_PORTRAIT("set_group_portrait", "设置群头像"),
    SET_GROUP_CARD("set_group_card", "设置群名片（群备注）"),
    SET_GROUP_ADMIN("set_group_admin", "群组设置管理员"),
    SET_GROUP_SPECIAL_TITLE("set_group_special_title", "设置群组专属头衔"),
    SET_GROUP_BAN("set_group_ban", "群单人禁言"),
    SET_GROUP_WHOLE_BAN("set_group_whole_ban", "群全员禁言"),
    SET_GROUP_ANONYMOUS_BAN("set_group_anonymous_ban", "群匿名用户禁言"),
    SET_ESSENCE_MSG("set_essence_msg", "设置精华消息"),
    DELETE_ESSENCE_MSG("delete_essence_msg", "移出精华消息"),
    SEND_GROUP_SIGN("send_group_sign", "群打卡"),
    /**
     * Underscore-prefixed, like _get_model_show: SEND_GROUP_NOTICE.getAction() returns
     * "_send_group_notice", while name().toLowerCase() would give "send_group_notice".
     */
    SEND_GROUP_NOTICE("_send_group_notice", "发送群公告"),
    GET_GROUP_NOTICE("_get_group_notice", "获取群公告"),
    SET_GROUP_KICK("set_group_kick", "群组踢人"),
    SET_GROUP_LEAVE("set_group_leave", "退出群组"),
    // 文件 API
    UPLOAD_GROUP_FILE("upload_group_file", "上传群文件"),
    DELETE_GROUP_FILE("delete_group_file", "删除群文件"),
    CREATE_GROUP_FILE_FOLDER("create_group_file_folder", "创建群文件文件夹"),
    DELETE_GROUP_FOLDER("delete_group_folder", "删除群文件文件夹"),
    GET_GROUP_FILE_SYSTEM_INFO("get_group_file_system_info", "获取群文件系统信息"),
    GET_GROUP_ROOT_FILES("get_group_root_files", "获取群根目录文件列表"),
    GET_GROUP_FILES_BY_FOLDER("get_group_files_by_folder", "获取群子目录文件列表"),
    GET_GROUP_FILE_URL("get_group_file_url", "获取群文件资源链接"),
    UPLOAD_PRIVATE_FILE("upload_private_file", "上传私聊文件"),
    // 系统 API
    GET_VERSION_INFO("get_version_info", "获取版本信息"),
    GET_STATUS("get_status", "获取状态"),
    RELOAD_EVENT_FILTER("reload_event_filter", "重载事件过滤器"),
    DOWNLOAD_FILE("download_file", "下载文件到缓存目录"),
    /**
     * The semicolon ends the constant list. Appending new actions just before it leaves the
     * ordinal() of existing constants unchanged, while inserting in the middle shifts every later
     * one.
     */
    CHECK_URL_SAFELY("check_url_safely", "检查链接安全性");

    /**
     * Exact action string for the call, fixed per constant when the enum is initialized.
     */
    private final String action;
    /**
     * Free-text label in the same language as the section comments; it is not part of the action
     * string.
     */
    private final String description;

    Api(String action, String description) {
        this.action = action;
        this.description = description;
    }

    /**
     * Returns the stored action string unchanged, underscore prefix included where present.
     */
    public String getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }
}
