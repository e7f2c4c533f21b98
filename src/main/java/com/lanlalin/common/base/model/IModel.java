package com.lanlalin.common.base.model;

/**
 * 数据模型：为ViewModel提供数据的类
 */
public interface IModel {
}
