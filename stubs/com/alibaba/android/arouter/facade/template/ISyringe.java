// Stand-in for ARouter's ISyringe (com.alibaba:arouter-api): the interface the checked-in
// X$$ARouter$$Autowired classes implement to copy intent extras into their activity.
package com.alibaba.android.arouter.facade.template;

/** Fills a target's fields from its intent; run by {@code ARouter.inject(target)}. */
public interface ISyringe {
    void inject(Object target);
}
