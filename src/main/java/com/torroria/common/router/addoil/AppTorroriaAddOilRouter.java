/*
 * Routing target for the add-oil page; getPath always returns the fixed PATH string.
 */
package com.torroria.common.router.addoil;

import com.scx.base.router.RouterPath;

public class AppTorroriaAddOilRouter extends RouterPath<AppTorroriaAddOilRouter> {
    public static final String PATH = "/app/main/torroria_add_oil_page";

    @Override
    public String getPath() {
        return PATH;
    }
}
