package pub.devrel.easypermissions;

/*
 * Stand-in for EasyPermissions' AfterPermissionGranted (pub.devrel.easypermissions; the served
 * 3.0.0 is built on AndroidX): marks the method to run again once every permission of the
 * request with this code is granted.
 */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
