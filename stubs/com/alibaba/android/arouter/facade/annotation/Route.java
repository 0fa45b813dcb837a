// Stand-in for ARouter's @Route annotation (com.alibaba:arouter-annotation): the served
// arouter-api finds routes by scanning dex files, which this host does not have, so the
// stand-in ARouter reads this annotation from the manifest's activities at run time.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity as the target of an ARouter path such as "/lookingfor/main". */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /** The path callers pass to {@code ARouter.getInstance().build(path)}. */
    String path();
}
