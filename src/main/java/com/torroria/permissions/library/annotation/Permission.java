package com.torroria.permissions.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that may run only with the given runtime permissions. PermissionAspect asks the
 * user for the missing ones first and runs the method once all are granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
    /** The permissions needed, e.g. Manifest.permission.CAMERA. */
    String[] permissions();
}
