/*
 * Runtime-kept class annotation naming a BasePresenter subclass; @Inherited makes subclasses of an
 * annotated class carry it too.
 */
package com.misaza.dailydazhou.base;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)//运行时注解  反射就可以去找到注解
public @interface BindPresenter {
    Class<? extends BasePresenter> value();//表示一个类
}
