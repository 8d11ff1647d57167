package com.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Whether a screen draws under a translucent status bar (the default for screens without it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportTranslucentStatus {
    /**
     * false is the only way to keep a screen off the translucent status bar; a subclass must carry
     * it again.
     */
    boolean supportTranslucentStatus() default true;
}
