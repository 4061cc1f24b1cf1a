package com.evnovik.parser;

/**
 * 解析类：RequestVo.jsonParser 的类型
 */
public abstract class BaseParser<T> {
}
