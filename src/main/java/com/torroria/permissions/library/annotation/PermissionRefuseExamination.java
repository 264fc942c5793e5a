package com.torroria.permissions.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the no-argument method PermissionAspect calls on the host when a permission a
 * @Permission method needs was refused for good ("don't ask again"), so only the app settings can
 * grant it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionRefuseExamination {
}
