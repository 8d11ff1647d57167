// Stand-in for MagicWindow's MLinkDefaultRouter (deep-link service, not served): a marker that
// nothing reads.
package cn.magicwindow.mlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MLinkDefaultRouter {
}
