/*
 * Marker annotation allowed only on fields and kept at runtime, so code can detect it through
 * reflection.
 */
package adria.com.standardv3.common.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface Exclude {
}
