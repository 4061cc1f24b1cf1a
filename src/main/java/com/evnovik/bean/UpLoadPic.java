package com.evnovik.bean;

/**
 * 上传的图片：RequestVo.ups 的元素类型
 */
public class UpLoadPic {
}
