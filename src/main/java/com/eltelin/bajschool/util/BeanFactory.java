/*
 * Builds implementation objects from config.properties so callers depend only on interfaces. A
 * static block loads the properties once when the class is first used. getImpl takes the
 * interface's simple name as the key, loads the class named by its value and calls the no-argument
 * constructor. getImplByContext does the same through a constructor taking a Context, passing
 * GlobalParams.CONTEXT, which must be set first. Any failure is printed and null is returned.
 */
package com.eltelin.bajschool.util;

import android.content.Context;

import com.eltelin.bajschool.GlobalParams;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Properties;

/**
 * 生产对象的工厂，降低application的耦合度。
 */
public class BeanFactory {
	
	private static BeanFactory instance = new BeanFactory();

	private static final Properties properties = new Properties();

	static {
		try {
			// 读取配置文件
			try (InputStream is = BeanFactory.class.getClassLoader()
					.getResourceAsStream("config.properties")) {
				// If the resource is absent the stream is null, load throws and is caught, leaving
				// properties empty so every lookup later fails.
				properties.load(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 私有化构造方法，杜绝外界构造BeanFactory对象
	 */
	private BeanFactory() {
	}

	/**
	 * 
	 * @return 当前BeanFactory的唯一对象
	 */
	public static BeanFactory getInstance() {
		// The instance holds no state; the factory methods themselves are static.
		return instance;
	}

	/**
	 * 传递相应的Bean的类型，返回该Bean的具体实现类的实例
	 * 
	 * @param <T>
	 *            返回值的类型
	 * @param targetClazz
	 *            接口的Clazz
	 * @return 实现类的实例
	 */
	public static <T> T getImpl(Class<T> targetClazz) {
		Object targetObject = null;
		try {
			// 获取接口的简单类名
			String targetName = targetClazz.getSimpleName();
			// 获取实现类的全类名
			String implementClassName = properties.getProperty(targetName);
			// 拿到了实现类的clazz对象
			Class clazz = Class.forName(implementClassName);
			// Needs an accessible no-argument constructor on the named class.
			targetObject = clazz.newInstance();// 创建实现类实例
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The cast is unchecked, so a class in the file that does not implement T fails only at
		// the caller's assignment.
		return (T) targetObject;
	}

	//使用含Context参数的构造方法
	public static <T> T getImplByContext(Class<T> targetClazz) {
		Object targetObject = null;
		try {
			// 获取接口的简单类名
			String targetName = targetClazz.getSimpleName();
			// 获取实现的全类名
			String implementClassName = properties.getProperty(targetName);
			// 获取本地字节码对象
			Class clazz = Class.forName(implementClassName);
			// 获取我们构造方法对象
			Constructor constructor =  clazz.getConstructor(Context.class);
			// 直接创建目标对象
			targetObject = constructor.newInstance(GlobalParams.CONTEXT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (T) targetObject;
	}
}
