/*
 * Field annotation that names a column and is kept at runtime so reflection can read its string
 * value.
 */
package com.eltelin.bajschool.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)// 作用在成员变量上
@Retention(RetentionPolicy.RUNTIME)//  运行时记录
public @interface Column {
	String value(); // 为  String类型的一个属性
}
