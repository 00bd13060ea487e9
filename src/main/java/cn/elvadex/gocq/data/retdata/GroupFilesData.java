package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取群文件列表
 */
@Data
public class GroupFilesData {
    /**
     * 文件列表
     */
    @JSONField(name = "files")
    private List<File> files;
    /**
     * 文件夹列表
     */
    @JSONField(name = "folders")
    private List<Folder> folders;

    /**
     * 群文件
     */
    @Data
    public static class File {
        /**
         * 群号
         */
        @JSONField(name = "group_id")
        private Long groupId;
        /**
         * 文件ID
         */
        @JSONField(name = "file_id")
        private String fileId;
        /**
         * 文件名
         */
        @JSONField(name = "file_name")
        private String fileName;
        /**
         * 文件类型
         */
        @JSONField(name = "busid")
        private Integer busid;
        /**
         * 文件大小
         */
        @JSONField(name = "file_size")
        private Long fileSize;
        /**
         * 上传时间
         */
        @JSONField(name = "upload_time")
        private Long uploadTime;
        /**
         * 过期时间，永久文件恒为0
         */
        @JSONField(name = "dead_time")
        private Long deadTime;
        /**
         * 最后修改时间
         */
        @JSONField(name = "modify_time")
        private Long modifyTime;
        /**
         * 下载次数
         */
        @JSONField(name = "download_times")
        private Integer downloadTimes;
        /**
         * 上传者ID
         */
        @JSONField(name = "uploader")
        private Long uploader;
        /**
         * 上传者名字
         */
        @JSONField(name = "uploader_name")
        private String uploaderName;
    }

    /**
     * 群文件夹
     */
    @Data
    public static class Folder {
        /**
         * 群号
         */
        @JSONField(name = "group_id")
        private Long groupId;
        /**
         * 文件夹ID
         */
        @JSONField(name = "folder_id")
        private String folderId;
        /**
         * 文件夹名
         */
        @JSONField(name = "folder_name")
        private String folderName;
        /**
         * 创建时间
         */
        @JSONField(name = "create_time")
        private Long createTime;
        /**
         * 创建者
         */
        @JSONField(name = "creator")
        private Long creator;
        /**
         * 创建者名字
         */
        @JSONField(name = "creator_name")
        private String creatorName;
        /**
         * 子文件数量
         */
        @JSONField(name = "total_file_count")
        private Integer totalFileCount;
    }
}
