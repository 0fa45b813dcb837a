// Stand-in for ARouter's SerializationService (com.alibaba:arouter-api): the checked-in
// X$$ARouter$$Autowired classes look it up with ARouter.getInstance().navigation(...);
// the stand-in ARouter serves one backed by Gson.
package com.alibaba.android.arouter.facade.service;

/** Turns objects into JSON and back, for extras passed as JSON text. */
public interface SerializationService {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);
}
