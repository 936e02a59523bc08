package com.telnodex.channelflavor;

import com.welvalia.spfan.SimaoPlatformAdapter;
import com.welvalia.spfan.SimaoPlatformConfig;

import java.lang.reflect.Proxy;
import java.util.List;

/** A delegate that writes each call as a line: its name, then each argument (a config as its platform's typeId). */
final class AdEvents {
    static <T> T recorder(Class<T> type, List<String> events) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder event = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                event.append(' ').append(arg instanceof SimaoPlatformConfig ? ((SimaoPlatformConfig) arg).typeId
                        : arg instanceof SimaoPlatformAdapter ? arg.getClass().getSimpleName() : arg);
            }
            events.add(event.toString());
            return null;
        }));
    }
}
