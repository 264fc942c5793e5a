package com.torroria.common.router;

/**
 * Marker for the classes that take part in routing (screens reached by a route, route
 * interceptors). The paths themselves live in the RouterPath classes as PATH constants.
 */
public interface PathConstants {
}
