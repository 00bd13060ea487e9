package cn.elvadex.gocq.utils;

import cn.elvadex.gocq.enums.EGiftType;
import cn.elvadex.gocq.enums.EImageEffect;
import cn.elvadex.gocq.enums.EImageSubType;
import cn.elvadex.gocq.enums.EImageType;

import java.util.ArrayList;

/**
 * Builder for a message in CQ code form: each element is one segment, either plain text or a
 * single bracketed CQ tag, and every builder method returns this same instance for chaining.
 */
public class CqMsg extends ArrayList<String> {

	/**
	 * Reverses escape. "&amp;" is decoded last, so "&amp;#44;" becomes the literal text "&#44;"
	 * rather than a comma; decoding it first would turn that into ",".
	 */
	public String unescape(String value) {
		return value.replace("&#44;", ",")
				.replace("&#91;", "[")
				.replace("&#93;", "]")
				.replace("&amp;", "&");
	}
	/**
	 * "&" must be replaced first; otherwise the "&" inside "&#44;" produced for a comma would be
	 * escaped again, giving "&amp;#44;" instead of "&#44;". Example: "a,b[1]" becomes
	 * "a&#44;b&#91;1&#93;".
	 */
	private String escape(String value) {
		return value.replace("&", "&amp;")
				.replace(",", "&#44;")
				.replace("[", "&#91;")
				.replace("]", "&#93;");
	}

	/**
	 * Returns this list itself, not a copy, so later additions still show up in the result.
	 */
	public CqMsg build() {
		return this;
	}

	/**
	 * 消息
	 *
	 * @param text 文本
	 * @return CqMsg
	 */
	public CqMsg text(String text) {
		this.add(text);
		return this;
	}

	/**
	 * 表情
	 *
	 * @param id QQ 表情 ID
	 * @return
	 */
	public CqMsg face(int id) {
		this.add(String.format("[CQ:face,id=%d]", id));
		return this;
	}

	/**
	 * 语音
	 *
	 * @param file  音频文件名
	 * @param magic 是否变声
	 * @return
	 */
	public CqMsg record(String file, int magic) {
		this.add(String.format("[CQ:record,file=%s,magic=%d]", escape(file), magic));
		return this;
	}

	/**
	 * 语音
	 *
	 * @param file    音频文件路径
	 * @param magic   是否变声
	 * @param cache   是否使用已缓存的文件
	 * @param proxy   是否通过代理下载文件
	 * @param timeout 下载文件超时时间
	 * @return
	 */
	public CqMsg record(String file, int magic, int cache, int proxy, int timeout) {
		this.add(String.format("[CQ:record,file=%s,magic=%d,cache=%d,proxy=%d,timeout=%d]", escape(file), magic, cache, proxy, timeout));
		return this;
	}

	/**
	 * 短视频
	 *
	 * @param file              视频文件名
	 * @param cover             视频封面
	 * @param downloadThreadNum 下载线程
	 * @return
	 */
	public CqMsg video(String file, String cover, int downloadThreadNum) {
		this.add(String.format("[CQ:video,file=%s,cover=%s,c=%d]", escape(file), escape(cover), downloadThreadNum));
		return this;
	}

	/**
	 * 短视频
	 *
	 * @param file  视频文件名
	 * @param cover 视频封面
	 * @return
	 */
	public CqMsg video(String file, String cover) {
		this.add(String.format("[CQ:video,file=%s,cover=%s]", escape(file), escape(cover)));
		return this;
	}

	/**
	 * 短视频
	 *
	 * @param file 视频文件名
	 * @return
	 */
	public CqMsg video(String file) {
		this.add(String.format("[CQ:video,file=%s]", escape(file)));
		return this;
	}

	/**
	 * @某人
	 *
	 * @param qq QQ 号
	 * @return
	 */
	public CqMsg at(long qq) {
		this.add(String.format("[CQ:at,qq=%d]", qq));
		return this;
	}

	/**
	 * @某人
	 *
	 * @param qq QQ 号
	 * @param name 显示名称
	 * @return
	 */
	public CqMsg at(long qq, String name) {
		this.add(String.format("[CQ:at,qq=%d,name=%s]", qq, escape(name)));
		return this;
	}

	/**
	 * @全体成员
	 * @return
	 */
	public CqMsg atAll() {
		this.add("[CQ:at,qq=all]");
		return this;
	}

	/**
	 * 链接分享
	 *
	 * @param url     URL
	 * @param title   标题
	 * @param content 内容描述
	 * @return
	 */
	public CqMsg share(String url, String title, String content) {
		this.add(String.format("[CQ:share,url=%s,title=%s,content=%s]", escape(url), escape(title), escape(content)));
		return this;
	}

	/**
	 * 链接分享
	 *
	 * @param url     URL
	 * @param title   标题
	 * @param content 内容描述
	 * @param image   图片 URL
	 * @return
	 */
	public CqMsg share(String url, String title, String content, String image) {
		this.add(String.format("[CQ:share,url=%s,title=%s,content=%s,image=%s]", escape(url), escape(title), escape(content), escape(image)));
		return this;
	}

	/**
	 * 音乐
	 *
	 * @param type 平台 (qq/163 等)
	 * @param id   音乐 ID
	 * @return
	 */
	public CqMsg music(String type, String id) {
		this.add(String.format("[CQ:music,type=%s,id=%s]", escape(type), id));
		return this;
	}

	/**
	 * 自定义音乐
	 *
	 * @param subType 音乐平台 (qq/163/xm)
	 * @param url     跳转 URL
	 * @param audio   音乐 URL
	 * @param title   标题
	 * @param content 内容描述
	 * @param image   图片 URL
	 * @return
	 */
	public CqMsg customMusic(String subType, String url, String audio, String title, String content, String image) {
		this.add(String.format("[CQ:music,type=custom,subtype=%s,url=%s,voice=%s,title=%s,content=%s,image=%s]",escape(subType), escape(url), escape(audio), escape(title), escape(content), escape(image)));
		return this;
	}

	public CqMsg image(String file) {
		this.add(String.format("[CQ:image,file=%s]", escape(file)));
		return this;
	}

	/**
	 * 图片
	 * @param file 图片文件名
	 * @param type 图片类型, flash 表示闪照, show 表示秀图, Plain 为普通图片
	 * @param subType 图片子类型, 为 null 时不输出
	 * @param url 图片 URL
	 * @param cache 只在通过网络 URL 发送时有效, 表示是否使用已缓存的文件
	 * @param imageEffect 特效码
	 * @param downloadThreadNum 下载线程
	 * @return CqMsg
	 */
	public CqMsg image(String file, EImageType type, EImageSubType subType, String url, boolean cache, EImageEffect imageEffect, int downloadThreadNum) {
		// The CQ string carries the cache flag as a number, so true becomes 1 and false becomes 0.
		int cacheInt = cache ? 1:0;
		// Plain images leave out the type key; other types write getTypeString(). subType is added
		// only when non-null. A null type or imageEffect throws NullPointerException.
		if (type == EImageType.Plain)
			this.add(String.format("[CQ:image,file=%s%s,url=%s,cache=%d,id=%d,c=%d]",escape(file), subType != null ? (",subType=" + subType.getValue()) : "", escape(url), cacheInt, imageEffect.getValue(), downloadThreadNum));
		else
			this.add(String.format("[CQ:image,file=%s,type=%s%s,url=%s,cache=%d,id=%d,c=%d]",escape(file), type.getTypeString(), subType != null ? (",subType=" + subType.getValue()) : "", escape(url), cacheInt, imageEffect.getValue(), downloadThreadNum));
		return this;
	}

	/**
	 * 回复
	 * @param id 要回复的消息 ID
	 * @return
	 */
	public CqMsg reply(int id) {
		this.add(String.format("[CQ:reply,id=%d]", id));
		return this;
	}

	/**
	 * 回复
	 * @param text 回复时携带的额外文本
	 * @param qq 要回复的消息的 QQ
	 * @param time 要回复的消息的时间
	 * @param seq 要回复的消息的 seq
	 * @return
	 */
	public CqMsg reply(String text, long qq, long time, long seq) {
		this.add(String.format("[CQ:reply,text=%s,qq=%d,time=%d,seq=%d]", escape(text), qq, time, seq));
		return this;
	}

	/**
	 * 戳一戳,可以发送私聊戳一戳
	 * @param qq 要戳的 QQ
	 * @return
	 */
	public CqMsg poke(long qq) {
		this.add(String.format("[CQ:poke,qq=%d]", qq));
		return this;
	}

	/**
	 * 礼物
	 * @param qq 接受礼物的 QQ
	 * @param id 礼物 id
	 * @return
	 */
	public CqMsg gift(long qq, EGiftType id) {
		this.add(String.format("[CQ:gift,qq=%d,id=%d]", qq, id.getValue()));
		return this;
	}

	/**
	 * 合并转发
	 * @param id forward 消息的 forward id
	 * @return
	 */
	public CqMsg node(int id) {
		this.add(String.format("[CQ:node,id=%d]", id));
		return this;
	}

	/**
	 * 合并转发
	 * @param name node 的名称
	 * @param uin node 的 QQ 号
	 * @param content node 的内容, 参见消息格式
	 * @param seq	node 的 seq
	 * @return
	 */
	public CqMsg node(String name, long uin, String content, String seq) {
		this.add(String.format("[CQ:node,name=%s,uin=%d,content=%s,seq=%s]", escape(name), uin, escape(content), seq));
		return this;
	}

	/**
	 * xml
	 * @param data xml 内容
	 * @return
	 */
	public CqMsg xml(String data) {
		this.add(String.format("[CQ:xml,data=%s]", escape(data)));
		return this;
	}

	/**
	 * json
	 * @param data json 内容
	 * @return
	 */
	public CqMsg json(String data) {
		this.add(String.format("[CQ:json,data=%s]", escape(data)));
		return this;
	}

	/**
	 *
	 * @param data json 内容
	 * @param resId 走 富文本 消息通道
	 * @return
	 */
	public CqMsg json(String data, int resId) {
		this.add(String.format("[CQ:json,data=%s,resid=%d]", escape(data), resId));
		return this;
	}


	public CqMsg cardImage(String file) {
		this.add(String.format("[CQ:cardimage,file=%s]", escape(file)));
		return this;
	}

	public CqMsg cardImage(String file, long minWidth, long minHeight, long maxWidth, long maxHeight, String source, String icon) {
		StringBuilder sb = new StringBuilder();
		// The tag is left open here so the optional keys can follow before the closing bracket.
		sb.append(String.format("[CQ:cardimage,file=%s,minwidth=%d,minheight=%d,maxwidth=%d,maxheight=%d", escape(file), minWidth, minHeight, maxWidth, maxHeight));
		// source and icon are written only when non-null; otherwise the key is left out entirely.
		if (source != null) {
			sb.append(String.format(",source=%s", escape(source)));
		}
		if (icon != null) {
			sb.append(String.format(",icon=%s", escape(icon)));
		}
		// Closes the tag only after the optional keys are added.
		sb.append("]");
		this.add(sb.toString());
		return this;
	}

	/**
	 * 发送 tts 语音
	 *
	 * @param text 要朗读的文本
	 * @return CqMsg
	 */
	public CqMsg tts(String text) {
		this.add(String.format("[CQ:tts,text=%s]", escape(text)));
		return this;
	}

	@Override
	public String toString() {
		// Segments are joined with no separator, in the order they were added; an empty message
		// yields "".
		return String.join("",this);
	}
}
