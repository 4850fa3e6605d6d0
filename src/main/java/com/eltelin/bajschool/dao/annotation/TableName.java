/*
 * Annotation for classes, interfaces or enums that carries a table name string, kept at runtime
 * for reflection.
 */
package com.eltelin.bajschool.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)   // 类 接口  枚举都可以使用
@Retention(RetentionPolicy.RUNTIME)
public @interface TableName {
     String value(); // 里面是一个String类型的属性名叫value
}
