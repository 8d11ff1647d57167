package com.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen that can be closed by swiping from its left edge.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportSwipeBack {
    /**
     * Read from the screen's own class; the annotation is not inherited, so a subclass must carry
     * it again.
     */
    boolean supportSwipeBack() default true;
}
