// Stand-in for Matisse (com.zhihu.matisse.engine.impl): the thumbnail loader option; no picker
// grid is drawn here, so it loads nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
