/*
 * Field annotation that marks a key field; its one required flag states whether the key
 * autoincrements.
 */
package com.eltelin.bajschool.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ID {
	boolean autoincrement();   // 这是一个方法  它是boolean类型
}
