package cn.torroria.cityfreight.ui.base;

import android.app.Service;

/**
 * Base of the app's own started services (TickService). A subclass gives onBind and its own
 * onCreate work.
 */
public abstract class BaseService extends Service {
}
