package com.evnovik.adapter;

/**
 * 滚轮适配器接口
 */
public interface WheelAdapter {

	/**
	 * 获得项目数
	 */
	int getItemsCount();

	/**
	 * 通过索引得到当前的项目
	 * 
	 * @param index 项目索引
	 */
	String getItem(int index);

	/**
	 * 获得条目的最大长度
	 */

	int getMaximumLength();
}
