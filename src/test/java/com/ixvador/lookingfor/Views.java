/*
 * Builds dynamic proxies of view interfaces that record each callback's first argument in last,
 * under the method name. await then waits until that callback or onError is recorded and hands the
 * value back.
 */
package com.ixvador.lookingfor;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * A view interface whose callbacks only keep their last argument, by method name.
 */
public class Views {

    public final Map<String, Object> last = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals and hashCode on the proxy are answered by identity instead of being recorded.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            // A callback without arguments is stored as null. A repeat call overwrites the earlier
            // value.
            last.put(method.getName(), args == null ? null : args[0]);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    public <R> R await(String callback) {
        AppTest.waitFor(callback, () -> last.containsKey(callback) || last.containsKey("onError"));
        if (!last.containsKey(callback)) {
            // If onError is recorded while the awaited key is missing, the test fails with the
            // error's argument.
            throw new AssertionError("onError instead of " + callback + ": " + last.get("onError"));
        }
        // Removing the entry lets the same callback be awaited again later in the test.
        return (R) last.remove(callback);
    }
}
