package com.lanvito.takeoutfood.server;

import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Test only: puts a test's own handler in front of one route of the running stand-in. It is handed
 * the stand-in's handler of that route, to ask it or to change what it is asked or answers.
 */
public final class Routes {
    private Routes() {
    }

    @SuppressWarnings("unchecked")
    public static void around(BackendServer server, String path, UnaryOperator<Handler> wrap) throws Exception {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("router");
        f.setAccessible(true);
        Router router = (Router) f.get(server);
        java.lang.reflect.Field routes = Router.class.getDeclaredField("routes");
        routes.setAccessible(true);
        router.on(path, wrap.apply(((Map<String, Handler>) routes.get(router)).get(path)));
    }
}
